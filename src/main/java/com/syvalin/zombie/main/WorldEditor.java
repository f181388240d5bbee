/*
 * Provides an in-game level editor drawn as a UI layer over a GameWorld. A rectangular cursor in
 * world units is moved and resized with on-screen controls. The add control builds an entity of
 * the selected kind from the cursor's position and size and hands it to the world. Each placed
 * entity is also pushed onto a stack, which drives undo and lets the world bounds grow to cover
 * what was placed. World size, tile size and cursor step are derived together, so initWorld must
 * run before updateCursor whenever the bounds change. Levels are saved and opened by number
 * through LevelLoader, and drawCursor renders the cursor, a tile-snapped copy of it and a frame
 * around the world.
 */
package com.syvalin.zombie.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.main.object.character.Player;
import com.syvalin.zombie.main.object.character.Zombie;
import com.syvalin.zombie.main.object.character.ZombieArmy;
import com.syvalin.zombie.main.object.character.ZombieBig;
import com.syvalin.zombie.main.object.character.ZombieSmall;
import com.syvalin.zombie.main.object.item.GreenAmmoItem;
import com.syvalin.zombie.main.object.item.HpItem;
import com.syvalin.zombie.main.object.item.RedAmmoItem;
import com.syvalin.zombie.main.object.movingplatform.ActivableMover;
import com.syvalin.zombie.main.object.movingplatform.Mover;
import com.syvalin.zombie.main.object.platform.Box;
import com.syvalin.zombie.main.object.platform.CircleObs;
import com.syvalin.zombie.main.object.platform.CrossbarPlatform1;
import com.syvalin.zombie.main.object.platform.CrossbarPlatform2;
import com.syvalin.zombie.main.object.platform.Ground;
import com.syvalin.zombie.main.object.platform.HalfCircleObs;
import com.syvalin.zombie.main.object.platform.HorizontalSteel;
import com.syvalin.zombie.main.object.platform.MiddleGround;
import com.syvalin.zombie.main.object.platform.OverHangingGround;
import com.syvalin.zombie.main.object.platform.Thorn;
import com.syvalin.zombie.main.object.sceneplatform.Arrow;
import com.syvalin.zombie.main.object.sceneplatform.BigMonitor;
import com.syvalin.zombie.main.object.sceneplatform.ChemicalDropped;
import com.syvalin.zombie.main.object.sceneplatform.ChemicalDrops1;
import com.syvalin.zombie.main.object.sceneplatform.ChemicalDrops2;
import com.syvalin.zombie.main.object.sceneplatform.Drum;
import com.syvalin.zombie.main.object.sceneplatform.Fence;
import com.syvalin.zombie.main.object.sceneplatform.FinishSign;
import com.syvalin.zombie.main.object.sceneplatform.InvisibleSign;
import com.syvalin.zombie.main.object.sceneplatform.Monitor;
import com.syvalin.zombie.main.object.sceneplatform.SceneBackground1;
import com.syvalin.zombie.main.object.sceneplatform.SceneBackground2;
import com.syvalin.zombie.main.object.sceneplatform.SceneBackground3;
import com.syvalin.zombie.main.object.sceneplatform.SceneBackground4;
import com.syvalin.zombie.main.object.sceneplatform.TiledScene;
import com.syvalin.zombie.main.object.sceneplatform.Warning;
import com.syvalin.zombie.ui.TouchListener;
import com.syvalin.zombie.ui.ViewGroup;
import com.syvalin.zombie.ui.widget.Button;
import com.syvalin.zombie.ui.widget.TextView;
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.ScenePlatform;

public class WorldEditor extends ViewGroup {
	private MainGame mainGame;
	private GameWorld world;
	/**
	 * tileSize is the grid's cell width after initWorld and is the unit for every tile count
	 * below. charSize is the fixed side of every placed character.
	 */
	private float tileSize, charSize;
	
	/**
	 * currentEntityIndex points into entityNames and wraps at both ends. level starts at 0, is the
	 * number used when saving, and changes only through the + and - labels.
	 */
	private int currentEntityIndex, level;
	/**
	 * Degrees, stepped by 90 from the rotation label. Movers only check whether it is non-zero,
	 * while arrows take the value itself.
	 */
	private int rotation;
	/**
	 * One quarter of a tile. It is the move step, the resize step and the smallest allowed cursor
	 * side.
	 */
	private float cursorSize;
	/**
	 * Reuses the cursor image, stretched into strips one tile thick around the world.
	 */
	TextureRegion border;
	float borderSize;
	/**
	 * Short codes in browse order. Each must match a branch in addEntity, or choosing it places
	 * nothing.
	 */
	private Array<String> entityNames;

	/**
	 * Set from mainGame.size by the constructor and by reset, and raised by expandWorld as
	 * entities are placed beyond them.
	 */
	public float worldWidth, worldHeight;
	/**
	 * cursor is the free rectangle the controls move and resize. tileCursor is recomputed in
	 * drawCursor as the same rectangle rounded down to whole tiles.
	 */
	public ScenePlatform cursor, tileCursor;

	/**
	 * Polled every frame in update rather than acted on in their listeners, so holding one keeps
	 * moving the cursor.
	 */
	private Button leftBtn, rightBtn, upBtn, downBtn;
	/**
	 * The four size labels are polled like the arrow buttons, while the rotation and level labels
	 * act once per tap inside their listeners.
	 */
	private TextView dWidth, iWidth, dHeight, iHeight, iRotation, currentEntity, lvlText, iLvl, dLvl;
	/**
	 * Placed entities in order, newest last. undo pops from the end and expandWorld reads the end.
	 */
	private Array<Entity> stack;
	

	/**
	 * Order matters here. initWorld sets tileSize before initializeCursor sizes the cursor from
	 * it, and entityNames must exist before initializeView writes the first code into its label.
	 */
	public WorldEditor(MainGame mainGame, GameWorld world) {
		this.mainGame = mainGame;
		this.world=world;
		worldWidth = this.mainGame.size.worldWidth;
		worldHeight = this.mainGame.size.worldHeight;
		initWorld(worldWidth, worldHeight);
 		setCamera(this.mainGame.uiCamera);
		initializeEntityNames();
		initializeCursor();
		initializeView();
		stack=new Array<Entity>();
	}
	
	/**
	 * Restores the bounds from mainGame.size, selects the first code again and returns the cursor
	 * to the origin as a one-step square. The placement stack, level and rotation keep their
	 * values.
	 */
	public void reset() {
		worldWidth = this.mainGame.size.worldWidth;
		worldHeight = this.mainGame.size.worldHeight;
		initWorld(worldWidth, worldHeight);
		currentEntityIndex=0;
		currentEntity.setText(entityNames.first());
		updateCursor();
		cursor.setPosition(0, 0);
	}

	public void initializeEntityNames() {
		entityNames = new Array<String>();
		// Scene backgrounds come first, so the initial label and reset both show SB1.
		entityNames.add("SB1");
		entityNames.add("SB2");
		entityNames.add("SB3");
		entityNames.add("SB4"); // Scene Backgrounds: 1-X

//		Platforms------------------
		entityNames.add("PG"); // GROUND (cubes)
		entityNames.add("PMG");// MIDDLE-GROUND (cubes)
		entityNames.add("POG");// OVERHANGING-GROUND (cubes)
		entityNames.add("PBX");// BOX X
		entityNames.add("PHS");// Horizontal Steel
		entityNames.add("PCB1");// crossbar 1
		entityNames.add("PCB2");// crossbar 2
		
//		--Characters-------------		
		entityNames.add("CP"); // CHARACTER PLAYER
		entityNames.add("CZ"); // CHARACTER ZOMBIE
		entityNames.add("CZA"); // CHARACTER ZOMBIE ARMY
		entityNames.add("CZB"); // CHARACTER ZOMBIE BIG
		entityNames.add("CZS"); // CHARACTER ZOMBIE SMALL

//		Obstacles-------------------------------------------
		entityNames.add("PT"); // CUBE THORNS
		entityNames.add("PTF"); // CUBE THORNS FLIPPED
		entityNames.add("PC"); // CIRCLE
		entityNames.add("PHC"); // HALF CIRCLE
		entityNames.add("PHCF"); // HALF CIRCLE FLIPPED

//		Items-----------------------------------------------
		entityNames.add("IH"); // ITEM HP
		entityNames.add("IAR"); // AMMO RED
		entityNames.add("IAG"); // AMMO GREEN
		
//		Moving Platforms------------------------
		entityNames.add("PMH"); // MOVER HORIZONTAL
		entityNames.add("PMV"); // MOVER VERTICAL
		entityNames.add("PAMH"); // MOVER HORIZONTAL ACTIVABLE
		entityNames.add("PAMV"); // MOVER VERTICAL ACTIVABLE
		
//		Scene Environment--------------------------
		entityNames.add("IVS"); // invisible Sign
		// All drum codes start with SD, which addEntity matches by prefix and passes whole to
		// Drum.
		entityNames.add("SDBH"); // Horizontal Drum BLUE
		entityNames.add("SDBV"); // Vertical Drum BLUE
		entityNames.add("SDGH"); // Horizontal Drum GREEN
		entityNames.add("SDGV"); // Vertical Drum GREEN
		entityNames.add("SDYH"); // Horizontal Drum YELLOW
		entityNames.add("SDYV"); // Vertical Drum YELLOW
		entityNames.add("SDOH"); // Horizontal Drum ORANGE
		entityNames.add("SDOV"); // Vertical Drum ORANGE
		
		entityNames.add("SAR"); // Arrow RED
		entityNames.add("SM"); // Monitor
		entityNames.add("SMG"); // BigMonitor
		entityNames.add("SWR"); // Warning Red
		entityNames.add("STS"); // Tiled Scene
		entityNames.add("FS"); // Finish Sign
				
		entityNames.add("SF"); // FENCE
		
		entityNames.add("SCD1"); // ChemicalDrops type 1
		entityNames.add("SCD2"); // ChemicalDrops type 2
		entityNames.add("SCDRD"); // ChemicalDropped Red
	}

	/**
	 * Splits the world into cells whose nominal side is worldSize / 15, rounded to whole counts.
	 * For example, worldSize 150 and worldWidth 300 give 300 / 10 = 30 columns. Characters are
	 * sized worldSize / 8 on both sides.
	 */
	public void initWorld(float worldWidth, float worldHeight) {
		world.cells.set(worldWidth, worldHeight,
				Math.round(worldWidth / (mainGame.size.worldSize / 15)),
				Math.round(worldHeight / (mainGame.size.worldSize / 15)));
		// Every tile count below depends on this value, and so does cursorSize through
		// updateCursor, so callers rerun updateCursor after initWorld.
		tileSize = world.cells.getCellWidth();
		charSize = mainGame.size.worldSize / 8;
	}

	public void initializeCursor() {
		cursor = new ScenePlatform();
		cursor.setTexture(Assets.getTextureRegion("cursor"));
		
		tileCursor=new ScenePlatform();
		tileCursor.setTexture(Assets.getTextureRegion("cursor"));

		border = Assets.getTextureRegion("cursor");

		// The cursor starts as a square a quarter tile wide at the origin.
		cursorSize = tileSize / 4;
		cursor.set(0, 0, cursorSize, cursorSize);
		// Dividing and then multiplying in floating point leaves the size unchanged here; only
		// drawCursor applies the int cast that snaps it to whole tiles.
		tileCursor.set(cursor.x, cursor.y, (cursor.width / tileSize) * tileSize, (cursor.height / tileSize) * tileSize);

		borderSize = tileSize;
	}
	
	/**
	 * Called after tileSize changes. It shrinks the cursor back to a single-step square, so any
	 * width or height built up with the resize labels is lost, while its position stays.
	 */
	public void updateCursor() {
		cursorSize = tileSize / 4;
		cursor.setSize(cursorSize, cursorSize);
		tileCursor.setSize((cursor.width / tileSize) * tileSize, (cursor.height / tileSize) * tileSize);
		borderSize = tileSize;
	}

	public void initializeView() {
		Cells uiCells = new Cells();
		// The grid is set to 10 columns and 12 rows, and cells are addressed as (column, row). The
		// size labels sit in the last column at rows 9, 7, 5 and 3, and the level controls sit at
		// row 5. The top row holds prev, next, undo, save and quit at columns 0, 2, 4, 6 and 8.
		uiCells.set(mainGame.size.uiWidth, mainGame.size.uiHeight, 10, 12);

		currentEntity = new TextView();
		currentEntity.setFontHeight(uiCells.getCellHeight() * 0.5f);
		currentEntity.setText(entityNames.first());
		// Only the cell's position is copied here, whereas the other labels take the whole cell
		// through set.
		currentEntity.setPosition(uiCells.getCellEntity(0, uiCells.getRowsAmount() - 2).getPosition(new Vector2()));

		iWidth = new TextView();
		iWidth.set(uiCells.getCellEntity(uiCells.getColsAmount() - 1, uiCells.getRowsAmount() - 3));
		iWidth.setFontHeight(uiCells.getCellHeight() * 0.5f);
		iWidth.setText("+W");
		// Left empty because update polls isTouched on this label each frame instead.
		iWidth.setTouchListener(new TouchListener() {

			public void onTouchUp() {
			}

			public void onTouchDown() {
			}
		});

		dWidth = new TextView();
		dWidth.set(uiCells.getCellEntity(uiCells.getColsAmount() - 1, uiCells.getRowsAmount() - 5));
		dWidth.setFontHeight(uiCells.getCellHeight() * 0.5f);
		dWidth.setText("-W");
		dWidth.setTouchListener(new TouchListener() {

			public void onTouchUp() {
			}

			public void onTouchDown() {
			}
		});

		iHeight = new TextView();
		iHeight.set(uiCells.getCellEntity(uiCells.getColsAmount() - 1, uiCells.getRowsAmount() - 7));
		iHeight.setFontHeight(uiCells.getCellHeight() * 0.5f);
		iHeight.setText("+H");
		iHeight.setTouchListener(new TouchListener() {

			public void onTouchUp() {
			}

			public void onTouchDown() {
			}
		});

		dHeight = new TextView();
		dHeight.set(uiCells.getCellEntity(uiCells.getColsAmount() - 1, uiCells.getRowsAmount() - 9));
		dHeight.setFontHeight(uiCells.getCellHeight() * 0.5f);
		dHeight.setText("-H");
		dHeight.setTouchListener(new TouchListener() {

			public void onTouchUp() {
			}

			public void onTouchDown() {
			}
		});

		iRotation = new TextView();
		iRotation.set(uiCells.getCellEntity(uiCells.getColsAmount() - 3, uiCells.getRowsAmount() - 9));
		iRotation.setFontHeight(uiCells.getCellHeight() * 0.5f);
		iRotation.setText("R: " + rotation);
		iRotation.setTouchListener(new TouchListener() {

			public void onTouchUp() {
				// The check is strict, so the value runs 0, 90, 180, 270, 360 and then wraps to 0;
				// 360 is shown before it wraps.
				rotation += 90;
				if (rotation > 360)
					rotation = 0;
				iRotation.setText("R: " + rotation);
			}

			public void onTouchDown() {
			}
		});
		
		lvlText = new TextView();
		lvlText.set(uiCells.getCellEntity(0, 5));
		lvlText.setFontHeight(uiCells.getCellHeight() * 0.5f);
		lvlText.setText("LVL: " + level);
		lvlText.setTouchListener(new TouchListener() {

			public void onTouchUp() {
				// A tap on the level label opens the import dialog rather than editing the number.
				showLvlTextInput();
			}

			public void onTouchDown() {
			}
		});
		
		iLvl = new TextView();
		iLvl.set(uiCells.getCellEntity(2, 5));
		iLvl.setFontHeight(uiCells.getCellHeight() * 0.75f);
		iLvl.setText(" + ");
		iLvl.setTouchListener(new TouchListener() {

			public void onTouchUp() {
				level++;
				lvlText.setText("LVL: " + level);
			}

			public void onTouchDown() {
			}
		});
		
		dLvl = new TextView();
		dLvl.set(uiCells.getCellEntity(3, 5));
		dLvl.setFontHeight(uiCells.getCellHeight() * 0.75f);
		dLvl.setText(" - ");
		dLvl.setTouchListener(new TouchListener() {

			public void onTouchUp() {
				// There is no bound in either direction, so repeated minus taps take level below
				// zero.
				level--;
				lvlText.setText("LVL: " + level);
			}

			public void onTouchDown() {
			}
		});

//		------------------buttons ------------------------
		leftBtn = new Button();
		leftBtn.setImage(Assets.getTextureRegion("btn_left"));
		leftBtn.setImagePressed(Assets.getTextureRegion("btn_left"));
		leftBtn.set(uiCells.getCellEntity(0, 1));
		// Empty like the size label listeners, since update reads isTouched on the direction
		// buttons directly.
		leftBtn.setTouchListener(new TouchListener() {

			public void onTouchUp() {
			}

			public void onTouchDown() {
			}
		});

		rightBtn = new Button();
		rightBtn.setImage(Assets.getTextureRegion("btn_right"));
		rightBtn.setImagePressed(Assets.getTextureRegion("btn_right"));
		rightBtn.set(uiCells.getCellEntity(2, 1));
		rightBtn.setTouchListener(new TouchListener() {

			public void onTouchUp() {
			}

			public void onTouchDown() {
			}
		});

		upBtn = new Button();
		upBtn.setImage(Assets.getTextureRegion("btn_up"));
		upBtn.setImagePressed(Assets.getTextureRegion("btn_up"));
		upBtn.set(uiCells.getCellEntity(1, 2));
		upBtn.setTouchListener(new TouchListener() {

			public void onTouchUp() {
			}

			public void onTouchDown() {
			}
		});

		downBtn = new Button();
		downBtn.setImage(Assets.getTextureRegion("btn_down"));
		downBtn.setImagePressed(Assets.getTextureRegion("btn_down"));
		downBtn.set(uiCells.getCellEntity(1, 0));
		downBtn.setTouchListener(new TouchListener() {

			public void onTouchUp() {
			}

			public void onTouchDown() {
			}
		});
		
		Button addBtn = new Button();
		addBtn.setImage(Assets.getTextureRegion("btn_add"));
		addBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
		addBtn.set(uiCells.getCellEntity(uiCells.getColsAmount() - 2, 1));
		addBtn.setTouchListener(new TouchListener() {

			public void onTouchUp() {
				// Uses whichever code is selected at the moment of the tap.
				addEntity(entityNames.get(currentEntityIndex));
			}

			public void onTouchDown() {
			}
		});
		
		Button nextBtn = new Button();
		nextBtn.setImage(Assets.getTextureRegion("btn_change"));
		nextBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
		nextBtn.set(uiCells.getCellEntity(uiCells.getColsAmount() - 8, uiCells.getRowsAmount() - 1));
		nextBtn.setTouchListener(new TouchListener() {
			public void onTouchUp() {
				nextEntity();
			}
			public void onTouchDown() {
			}
		});

		Button prevBtn = new Button();
		prevBtn.setImage(Assets.getTextureRegion("btn_change"));
		prevBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
		prevBtn.set(uiCells.getCellEntity(uiCells.getColsAmount() - 10, uiCells.getRowsAmount() - 1));
		prevBtn.setTouchListener(new TouchListener() {
			public void onTouchUp() {
				prevEntity();
			}
			public void onTouchDown() {
			}
		});

		Button undoBtn = new Button();
		undoBtn.setImage(Assets.getTextureRegion("btn_reset"));
		undoBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
		undoBtn.set(uiCells.getCellEntity(uiCells.getColsAmount() - 6, uiCells.getRowsAmount() - 1));
		undoBtn.setTouchListener(new TouchListener() {
			public void onTouchUp() {
				undo();
			}
			public void onTouchDown() {
			}
		});
		
		Button saveBtn = new Button();
		saveBtn.setImage(Assets.getTextureRegion("btn_save"));
		saveBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
		saveBtn.set(uiCells.getCellEntity(uiCells.getColsAmount() - 4, uiCells.getRowsAmount() - 1));
		saveBtn.setTouchListener(new TouchListener() {
			public void onTouchUp() {
				// Exports under the current level number through a fresh LevelLoader each time.
				new LevelLoader(mainGame, world).exportWorld(level);

			}
			public void onTouchDown() {
			}
		});

		Button quitBtn = new Button();
		quitBtn.setImage(Assets.getTextureRegion("btn_quit"));
		quitBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
		quitBtn.set(uiCells.getCellEntity(uiCells.getColsAmount() - 2, uiCells.getRowsAmount() - 1));
		quitBtn.setTouchListener(new TouchListener() {
			public void onTouchUp() {
				confirmExit();
			}
			public void onTouchDown() {
			}
		});
		
		addView(iWidth);
		addView(dWidth);
		addView(iHeight);
		addView(dHeight);
		addView(iRotation);
		addView(lvlText);
		addView(iLvl);
		addView(dLvl);
		addView(currentEntity);
		addView(leftBtn);
		addView(rightBtn);
		addView(upBtn);
		addView(downBtn);
		addView(addBtn);
		addView(nextBtn);
		addView(prevBtn);
		addView(undoBtn);
		addView(saveBtn);
		addView(quitBtn);
		
	}
	
	/**
	 * Leaves the editor only when the typed text is QUIT in any letter case, such as quit or Quit.
	 * Any other text, or cancelling, keeps the editor open. The switch goes to the screen
	 * registered under main.
	 */
	private void confirmExit() {
		
		Input.TextInputListener listener = new Input.TextInputListener() {
			public void input(String text) {
				if(text.equalsIgnoreCase("QUIT")) {
					mainGame.setScreen(mainGame.getScreen("main"));
				}
			}
			
			public void canceled() {
			}
		};
		String defaultText = "";
		String title = "Type \"QUIT\"";
				Gdx.input.getTextInput(listener, title, defaultText, "");
	}
	
	/**
	 * Opens the level whose number is typed, with 0 prefilled. The number goes only to
	 * importWorld; the level field and its label keep their old value, so a later save uses the
	 * number on the label.
	 */
	private void showLvlTextInput() {
		
		Input.TextInputListener listener = new Input.TextInputListener() {
			public void input(String text) {
				new LevelLoader(mainGame, world).importWorld(Integer.parseInt(text));
			}
			
			public void canceled() {
			}
		};
		String lvlNumber = "0";
		String title = "Open existing level";
				Gdx.input.getTextInput(listener, title, lvlNumber, "");
	}

	@Override
	public void update(float delta) {
//		---------------MOVE---------------
		super.update(delta);

		// Moves by one step per frame for as long as a control is held, so the distance grows with
		// the number of frames held. The else-if chain lets only one direction act per frame, and
		// left takes priority. Example: with tileSize 10, each held frame shifts the cursor by
		// 2.5. The cursor has no bounds and can leave the world on any side.
		if (leftBtn.isTouched()) {
			cursor.x -= cursorSize;
		} else if (rightBtn.isTouched()) {
			cursor.x += cursorSize;
		} else if (upBtn.isTouched()) {
			cursor.y += cursorSize;
		} else if (downBtn.isTouched()) {
			cursor.y -= cursorSize;
		}

//		--------------RESIZE--------------
		if (iWidth.isTouched()) {
			resizeCursor(true, true, false, false);
		} else if (dWidth.isTouched()) {
			resizeCursor(true, false, false, false);
		} else if (iHeight.isTouched()) {
			resizeCursor(false, false, true, true);
		} else if (dHeight.isTouched()) {
			resizeCursor(false, false, true, false);
		}
	}

	/**
	 * Wraps from the last code back to the first.
	 */
	protected void nextEntity() {
		currentEntityIndex++;
		if (currentEntityIndex >= entityNames.size) {
			currentEntityIndex = 0;
		}
		currentEntity.setText(entityNames.get(currentEntityIndex));
	}

	/**
	 * Wraps from the first code to the last.
	 */
	protected void prevEntity() {
		currentEntityIndex--;
		if (currentEntityIndex < 0) {
			currentEntityIndex = entityNames.size - 1;
		}
		currentEntity.setText(entityNames.get(currentEntityIndex));
	}

	/**
	 * changeWidth and changeHeight choose which sides change. growWidth and growHeight choose grow
	 * (true) or shrink (false) by one cursorSize step.
	 */
	protected void resizeCursor(boolean changeWidth, boolean growWidth, boolean changeHeight, boolean growHeight) {
		if (changeWidth) {
			cursor.width += growWidth ? cursorSize : -cursorSize;
		}
		if (changeHeight) {
			cursor.height += growHeight ? cursorSize : -cursorSize;
		}
		// Clamps each side at one step, so shrinking a side already at cursorSize leaves it there.
		// Example: 2.5 - 2.5 = 0, which becomes 2.5 again.
		if (cursor.width <= 0) {
			cursor.width = cursorSize;
		}
		if (cursor.height <= 0) {
			cursor.height = cursorSize;
		}
	}
	
	/**
	 * Maps the selected code to its builder. Codes are matched exactly, except drums, which are
	 * matched by the SD prefix. Each code in entityNames reaches one builder, and each builder
	 * pushes one entity, so expandWorld always finds an entry when called from here.
	 */
	protected void addEntity(String entity) {
// 		--Creatures-----------
		if(entity.equals("CP"))				{ addPlayer(); 					}
		else if(entity.equals("CZ"))		{ addZombie();					}
		else if(entity.equals("CZA"))		{ addZombieArmy();					}
		else if(entity.equals("CZB"))		{ addZombieBig();					}
		else if(entity.equals("CZS"))		{ addZombieSmall();					}
//		--Platforms-----------		
		else if(entity.equals("PG"))		{ addGround();					}
		else if(entity.equals("PMG"))		{ addMiddleGround();			}
//		Cubed-Shaped Obstacles---------------
		else if(entity.equals("PT"))		{ addThorn(false);				}
		else if(entity.equals("PTF"))		{ addThorn(true);				}
		else if(entity.equals("PC"))		{ addCircle();					}
		else if(entity.equals("PHC"))		{ addHalfCircle(false);			}
		else if(entity.equals("PHCF"))		{ addHalfCircle(true);			}
//		Items-------------------------
		else if(entity.equals("IH"))		{ addHp();						}
		else if(entity.equals("IAR"))		{ addAmmoRed();					}
		else if(entity.equals("IAG"))		{ addAmmoGreen();					}
//		Background Scene---------------
		else if(entity.equals("SB1"))		{ addSceneBg1();				}
		else if(entity.equals("SB2"))		{ addSceneBg2();				}
		else if(entity.equals("SB3"))		{ addSceneBg3();				}
		else if(entity.equals("SB4"))		{ addSceneBg4();				}
// 		Mover Platforms-----------------------------
		else if(entity.equals("PMH"))		{ addMover(true);				}
		else if(entity.equals("PMV"))		{ addMover(false);				}
		else if(entity.equals("PAMH"))		{ addActivableMover(true);		}
		else if(entity.equals("PAMV"))		{ addActivableMover(false);		}
//		Scene environment-----------------------------
		else if(entity.equals("IVS"))		{ addInvSign();					}
		else if(entity.equals("PBX"))		{ addBoxX();					}
		else if(entity.startsWith("SD"))	{ addDrum(entity);				}
		else if(entity.equals("SAR"))		{ addArrow();					}
		else if(entity.equals("SM"))		{ addMonitor();					}
//		Obstacles-----------------------------------------------
		else if(entity.equals("PHS"))		{ addHSteel();					}
//		Area signs----------------------------
		else if(entity.equals("SWR"))		{ addWarning();					}
		else if(entity.equals("STS"))		{ addTiledScene();				}
		else if(entity.equals("FS"))		{ addFinishSign();				}
//		More Platforms-----------------------------
		else if(entity.equals("POG"))		{ addOverHangingGround();				}
		else if(entity.equals("PCB1"))		{ addCrossbar1();				}
		else if(entity.equals("PCB2"))		{ addCrossbar2();				}
//		More Scenes---------------------------
		else if(entity.equals("SMG"))		{ addBigMonitor();				}
		else if(entity.equals("SF"))		{ addFence();				}
		else if(entity.equals("SCD1"))		{ addChemicalDrops1();			}
		else if(entity.equals("SCD2"))		{ addChemicalDrops2();			}
		else if(entity.equals("SCDRD"))		{ addChemicalDropped();			}
		
		
		expandWorld();
	}
	
	/**
	 * Only ever grows the bounds. undo does not shrink them back.
	 */
	public void expandWorld() {
		int lastIndex = stack.size-1;
		Entity last = stack.get(lastIndex);
		if(last==null) 
			return;
		// grow the world to the tile-aligned far edge of the last placed entity
		boolean expandHeight = (tileSize * ((int)((last.y+last.height)/tileSize))) > worldHeight;
		// Example: tileSize 10, worldWidth 300, and a last entity at x 295 with width 20. Its far
		// edge is 315, which rounds down to 310, so the world widens to 310. A far edge of 309
		// rounds down to 300 and leaves the width unchanged.
		boolean expandWidth = (tileSize * ((int)((last.x+last.width)/tileSize))) > worldWidth;
		if(expandHeight || expandWidth) {
			if(expandHeight)
				worldHeight =  (tileSize * ((int)((last.y+last.height)/tileSize)));
			if(expandWidth)
				worldWidth = (tileSize * ((int)((last.x+last.width)/tileSize)));
			// Rebuilding the grid and then the cursor keeps tileSize and the cursor step matched
			// to the new bounds. updateCursor also shrinks the cursor back to one step.
			initWorld(worldWidth, worldHeight);
			updateCursor();
		}
	}

	/**
	 * Flags the newest placed entity expired and drops it from the stack; it is not taken out of
	 * the world's collections here. With an empty stack, nothing happens.
	 */
	public void undo() {
		if(stack.size<1)
			return;
		int lastIndex=stack.size-1;
		stack.get(lastIndex).setExpired(true);
		stack.removeIndex(lastIndex);
	}

//	-----Creatures-----------------------------------
	protected void addPlayer() {
		// Characters ignore the cursor size and are always charSize square at the cursor's
		// position.
		Player entity = new Player(cursor.x, cursor.y, charSize, charSize, world);
		world.addActor(entity);
		// The player is registered with the world through setPlayer as well as being added as an
		// actor.
		world.setPlayer(entity);
		stack.add(entity);
	}

	protected void addZombie() {
		Zombie entity = new Zombie(cursor.x, cursor.y, charSize, charSize, mainGame, world);
		// Each zombie kind gets setBreak(true) before it joins the world, unlike the player.
		entity.setBreak(true);
		world.addActor(entity);
		stack.add(entity);
	}
	
	protected void addZombieArmy() {
		ZombieArmy entity = new ZombieArmy(cursor.x, cursor.y, charSize, charSize, mainGame, world);
		entity.setBreak(true);
		world.addActor(entity);
		stack.add(entity);
	}
	protected void addZombieBig() {
		ZombieBig entity = new ZombieBig(cursor.x, cursor.y, charSize, charSize, mainGame, world);
		entity.setBreak(true);
		world.addActor(entity);
		stack.add(entity);
	}
	protected void addZombieSmall() {
		ZombieSmall entity = new ZombieSmall(cursor.x, cursor.y, charSize, charSize, mainGame, world);
		entity.setBreak(true);
		world.addActor(entity);
		stack.add(entity);
	}

//	Platforms-----------------------------------
	protected void addGround() {
		// Tile counts are the cursor sides divided by tileSize and truncated. Example: a 25 by 12
		// cursor with tileSize 10 gives 2 by 1 tiles.
		Ground entity = new Ground(
				(int)(cursor.width/tileSize), (int)(cursor.height/tileSize),
				cursor.x, cursor.y, tileSize, tileSize, mainGame.worldCamera);
		world.addPlatform(entity);
		stack.add(entity);
	}
	protected void addMiddleGround() {
		MiddleGround entity = new MiddleGround(
				(int)(cursor.width/tileSize), (int)(cursor.height/tileSize),
				cursor.x, cursor.y, tileSize, world.getCamera());
		world.addPlatform(entity);
		stack.add(entity);
	}
	
//		Obstacles----------------------------------------
	public void addThorn(boolean flip) {
		// Only the cursor width counts, in whole tiles; the height is always one tile.
		// HorizontalSteel, OverHangingGround and both crossbars follow the same rule.
		Thorn entity = new Thorn(cursor.x, cursor.y, (int)(cursor.width/tileSize), tileSize, world.getCamera(), flip);
		world.addPlatform(entity);
		stack.add(entity);
	}
	public void addCircle() {
		// The circle's size comes from the cursor height alone, as does the half circle's.
		CircleObs entity = new CircleObs(cursor.x, cursor.y, cursor.height);
		world.addPlatform(entity);
		stack.add(entity);
	}
	public void addHalfCircle(boolean flip) {
		HalfCircleObs entity = new HalfCircleObs(cursor.x, cursor.y, cursor.height, flip);
		world.addPlatform(entity);
		stack.add(entity);
	}

//		---Items---------------------------------
	public void addHp() {
		// Items are three quarters of a tile square whatever the cursor size, e.g. 7.5 for
		// tileSize 10.
		HpItem entity = new HpItem(cursor.x, cursor.y, tileSize*0.75f, tileSize*0.75f);
		world.addItem(entity);
		stack.add(entity);
	}
	public void addAmmoRed() {
		RedAmmoItem entity = new RedAmmoItem(cursor.x, cursor.y, tileSize*0.75f, tileSize*0.75f);
		world.addItem(entity);
		stack.add(entity);
	}
	public void addAmmoGreen() {
		GreenAmmoItem entity = new GreenAmmoItem(cursor.x, cursor.y, tileSize*0.75f, tileSize*0.75f);
		world.addItem(entity);
		stack.add(entity);
	}

//		-----BackgroundScenes--------------
	public void addSceneBg1() {
		// Backgrounds are built from mainGame alone; the cursor's position and size play no part.
		SceneBackground1 entity = new SceneBackground1(mainGame);
		world.addBackScene(entity);
		stack.add(entity);
	}
	public void addSceneBg2() {
		SceneBackground2 entity = new SceneBackground2(mainGame);
		world.addBackScene(entity);
		stack.add(entity);
	}
	public void addSceneBg3() {
		SceneBackground3 entity = new SceneBackground3(mainGame);
		world.addBackScene(entity);
		stack.add(entity);
	}
	public void addSceneBg4() {
		SceneBackground4 entity = new SceneBackground4(mainGame);
		world.addBackScene(entity);
		stack.add(entity);
	}

//		----Moving-Platforms---------------
	public void addMover(boolean horizontal) {
		Mover mover = null;
		// The horizontal length is the cursor width less three tiles, e.g. 50 - 3 * 10 = 20 for
		// tileSize 10. The vertical length is the cursor height less half a tile, e.g. 30 - 5 =
		// 25.
		if(horizontal) {
			 mover = new Mover(cursor.x, cursor.y,
					tileSize, (cursor.width-((tileSize*3))), world.getCamera(), horizontal);
		} else {
			 mover = new Mover(cursor.x, cursor.y,
						tileSize, (cursor.height-((tileSize/2))), world.getCamera(), horizontal);
		}
		// Any rotation other than 0, including 360, swaps the origin; the angle itself is not
		// used.
		if(rotation!=0) {
			mover.swapOrigin();
		}
		world.addMovingPlatform(mover);
		stack.add(mover);
	}
	public void addActivableMover(boolean horizontal) {
		// Uses the same sizing and rotation rule as addMover, applied to an ActivableMover.
		ActivableMover mover = null;
		if(horizontal) {
			 mover = new ActivableMover(cursor.x, cursor.y,
					tileSize, (cursor.width-((tileSize*3))), world.getCamera(), horizontal);
		} else {
			 mover = new ActivableMover(cursor.x, cursor.y,
						tileSize, (cursor.height-((tileSize/2))), world.getCamera(), horizontal);
		}
		if(rotation!=0) {
			mover.swapOrigin();
		}
		world.addMovingPlatform(mover);
		stack.add(mover);
	}
	
//	InvisibleSign
	public void addInvSign() {
		// Takes the full cursor rectangle, as FinishSign does.
		InvisibleSign entity = new InvisibleSign(cursor.x, cursor.y, cursor.width, cursor.height, true);
		world.addBackScene(entity);
		stack.add(entity);
	}
//	Box X
	public void addBoxX() {
		// Uses the same truncated tile counts as Ground.
		Box entity = new Box((int)(cursor.width/tileSize), (int)(cursor.height/tileSize),
				cursor.x, cursor.y, tileSize, world.getCamera());
		world.addPlatform(entity);
		stack.add(entity);
	}
//	Drums
	public void addDrum(String entity) {
		// The full code, such as SDBH, goes to Drum, and the size comes from the cursor height.
		Drum drum = new Drum(cursor.x, cursor.y, cursor.height, entity);
		world.addBackScene(drum);
		stack.add(drum);
	}
//	Arrow RED
	public void addArrow() {
		// A square with sides equal to the cursor height, turned by the current rotation value.
		Arrow arr = new Arrow(cursor.x, cursor.y, cursor.height, cursor.height, rotation);
		world.addBackScene(arr);
		stack.add(arr);
	}
//	Monitor
	public void addMonitor() {
		Monitor monitor = new Monitor(cursor.x, cursor.y, cursor.height);
		world.addBackScene(monitor);
		stack.add(monitor);
	}
	
//	Horizontal Steel
	public void addHSteel() {
		HorizontalSteel entity = new HorizontalSteel(cursor.x, cursor.y, (int)(cursor.width/tileSize), tileSize, world.getCamera());
		world.addPlatform(entity);
		stack.add(entity);
	}
	
//	Warning Red
	public void addWarning() {
		Warning entity = new Warning(cursor.x, cursor.y, cursor.height);
		world.addBackScene(entity);
		stack.add(entity);
	}

//	TiledScene
	public void addTiledScene() {
		// Tile counts are truncated in the same way as Ground's.
		TiledScene entity = new TiledScene((int) (cursor.width/tileSize),
				(int) (cursor.height/tileSize), cursor.x, cursor.y, tileSize, world.getCamera());
		world.addBackScene(entity);
		stack.add(entity);
	}

//	Finish Sign
	public void addFinishSign() {
		FinishSign entity = new FinishSign(cursor.x, cursor.y, cursor.width, cursor.height, true);
		world.addBackScene(entity);
		stack.add(entity);
	}
	
//	OverHangingGround
	public void addOverHangingGround() {
		OverHangingGround entity = new OverHangingGround(cursor.x, cursor.y, (int)(cursor.width/tileSize), tileSize, world.getCamera());
		world.addPlatform(entity);
		stack.add(entity);
	}
	
//	CrossbarPlatform1
	public void addCrossbar1() {
		CrossbarPlatform1 entity = new CrossbarPlatform1(cursor.x, cursor.y, (int)(cursor.width/tileSize), tileSize, world.getCamera());
		world.addPlatform(entity);
		stack.add(entity);
	}
//	CrossbarPlatform2
	public void addCrossbar2() {
		CrossbarPlatform2 entity = new CrossbarPlatform2(cursor.x, cursor.y, (int)(cursor.width/tileSize), tileSize, world.getCamera());
		world.addPlatform(entity);
		stack.add(entity);
	}
	
//	BigMonitor
	public void addBigMonitor() {
		BigMonitor bigMonitor = new BigMonitor(cursor.x, cursor.y, cursor.height, world.getCamera());
		world.addBackScene(bigMonitor);
		stack.add(bigMonitor);
	}
	
//	Fence
	public void addFence() {
		// One tile thick, with a length equal to the cursor width.
		Fence entity = new Fence(cursor.x, cursor.y, tileSize, cursor.width, world.getCamera());
		// The fence goes to the front scene layer, whereas the other scenery goes to the back
		// scene.
		world.addFrontScene(entity);
		stack.add(entity);
	}

//	ChemicalDrops1
	public void addChemicalDrops1() {
		// Sized from the cursor width only, as are ChemicalDrops2 and ChemicalDropped.
		ChemicalDrops1 entity = new ChemicalDrops1(cursor.x, cursor.y, cursor.width);
		world.addBackScene(entity);
		stack.add(entity);
	}
//	ChemicalDrops2
	public void addChemicalDrops2() {
		ChemicalDrops2 entity = new ChemicalDrops2(cursor.x, cursor.y, cursor.width);
		world.addBackScene(entity);
		stack.add(entity);
	}
	
//	ChemicalDropped Red
	public void addChemicalDropped() {
		ChemicalDropped entity = new ChemicalDropped(cursor.x, cursor.y, cursor.width);
		world.addBackScene(entity);
		stack.add(entity);
	}

	/**
	 * Draws the free cursor, then its tile-snapped copy, then four border strips one tile thick
	 * just outside the world rectangle from (0, 0) to (worldWidth, worldHeight). The corner
	 * squares are left uncovered.
	 */
	public void drawCursor(Batch batch) {
		// Rounded down to whole tiles on every draw. Example: a 25 by 12 cursor with tileSize 10
		// shows a 20 by 10 tile cursor, and a cursor under one tile wide gives it zero width.
		tileCursor.set(cursor.x, cursor.y, (int)(cursor.width/tileSize)*tileSize, (int)(cursor.height/tileSize)*tileSize);
		cursor.draw(batch, 0.016f);
		tileCursor.draw(batch, 0.016f);
		
		batch.draw(border, -borderSize, 0, borderSize, worldHeight);
		batch.draw(border, 0, -borderSize, worldWidth, borderSize);
		batch.draw(border, worldWidth, 0, borderSize, worldHeight);
		batch.draw(border, 0, worldHeight, worldWidth, borderSize);
	}
}
