/*
 * Reads and writes levels as JSON arrays of Entity records and turns each record into a game
 * object in the shared GameWorld. Import first finds the entry named "WA" to size the world's cell
 * grid and set the tile size. It then dispatches every entry by type and short name code to a
 * factory method, and finally moves the player to the end of the actor list. Export writes the
 * world attributes first, then each world entity's record, to a numbered level file under
 * EXTERNAL_PATH. Unknown types or name codes are skipped without error.
 */
package com.syvalin.zombie.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.object.Char;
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
import com.syvalin.zombie.world.Entity;
import com.syvalin.zombie.world.Types;

public class LevelLoader {

    public static final boolean DEBUG = false;
    public static final String EXTERNAL_PATH = "/sdcard/zombie/levels/";
    /**
     * Imports read from internal assets under this folder, while exports write under
     * EXTERNAL_PATH.
     */
    public static final String PATH = "levels/";
    public static final String LEVEL_NAME_PREFIX = "level";
    public static final String LEVEL_NAME_EXTENSION = ".lvl";
    private GameWorld world;
    private Json json;
    /**
     * Width of one grid cell, set only by initWorld; the tiled factories divide entity sizes by it
     * to get tile counts.
     */
    private float tSize;
    private MainGame mainGame;

    public LevelLoader(MainGame mainGame, GameWorld world) {
        this.mainGame = mainGame;
        this.world = world;
        initJson();
    }

    /**
     * With prototypes off, Json writes every field, even those equal to a fresh object's defaults;
     * the class tag writes "e" instead of the full Entity class name and maps "e" back to Entity
     * on reading.
     */
    private void initJson() {
        json = new Json();
        json.setUsePrototypes(false);
        json.addClassTag("e", Entity.class);
    }

    /**
     * register[0] and register[1] divide the world size into columns and rows; e.g. a 3200x640
     * world with register {32, 32} gives a 100x20 grid, and tSize is then read back from the grid.
     */
    private void initWorld(Entity e) {
        float worldWidth = e.width;
        float worldHeight = e.height;
        // Rounding accepts sizes that are not exact multiples; e.g. 3210/32 = 100.3 gives 100
        // columns.
        int columns = Math.round(worldWidth / e.register[0]);
        int rows = Math.round(worldHeight / e.register[1]);
        world.cells.set(worldWidth, worldHeight, columns, rows);
        tSize = world.cells.getCellWidth();
    }

    /**
     * Only the first entry named WA is used; if none exists, the grid and tSize keep their
     * previous values.
     */
    private void initWorld(Array<Entity> source) {
        for (Entity e : source) {
            if (e.getName().equals("WA")) {
                initWorld(e);
                break;
            }
        }
    }

    public void exportWorld() {
        exportWorld(1);
    }

    /**
     * The world attributes entry is written ahead of every entity record; e.g. level 3 goes to
     * level3.lvl under EXTERNAL_PATH.
     */
    public void exportWorld(int level) {
        Array<Entity> exports = new Array<Entity>();
        exports.add(world.getWorldAttr());
        for (Entity e : world.getEntities()) {
            exports.add(e.getEntity());
        }
        FileHandle handle = new FileHandle(EXTERNAL_PATH+LEVEL_NAME_PREFIX+level+LEVEL_NAME_EXTENSION);
        json.toJson(exports, handle);
    }

    /**
     * With no level given, import loads level 0 from internal assets.
     */
    public void importWorld() {
        importWorld(0);
    }

    public void importWorld(int level) {
        importWorld(Gdx.files.internal(PATH+LEVEL_NAME_PREFIX+level+LEVEL_NAME_EXTENSION));
    }

    public void importWorld(FileHandle handle) {
        // Elements come back as Entity objects through the "e" class tag registered in initJson.
        Array<Entity> entityArray = json.fromJson(Array.class, handle);

        // The grid and tSize must exist before addEntity builds any tiled object.
        initWorld(entityArray);

        for (Entity e : entityArray) {
            addEntity(e);
        }

        // Removing the player by identity and adding it again leaves it as the last actor, after
        // any zombies added later in the file; setPlayer is then called again with the same
        // object.
        Char player = world.getPlayer();
        world.actors.removeValue(player, true);
        world.addActor(player);
        world.setPlayer(player);
    }

    /**
     * Dispatches on the entity's type constant; a type with no case adds nothing.
     */
    public void addEntity(Entity e) {
        switch (e.getType()) {
            case Types.ENTITY_ACTOR:
                addActor(e);
                break;

            case Types.ENTITY_PLATFORM:
                addPlatform(e);
                break;

            case Types.ENTITY_MOVINGPLATFORM:
                addMovingPlatform(e);
                break;

            case Types.ENTITY_TILEDPLATFORM:
                addTiledPlatform(e);
                break;

            case Types.ENTITY_MOVINGTILEDPLATFORM:
                addTiledMovingPlatform(e);
                break;

            case Types.ENTITY_ITEM:
                addItem(e);
                break;

            case Types.ENTITY_SCENEPLATFORM:
                addScenePlatform(e);
                break;
        }
    }

    /**
     * The name code picks the character class; CP is also registered as the world's player, and an
     * unrecognised code adds nothing.
     */
    private void addActor(Entity e) {
        if (e.getName().equals("CP")) {
            Player player = createPlayer(e);
            world.addActor(player);
            world.setPlayer(player);
        } else if (e.getName().equals("CZ")) {
            Zombie zombie = createZombie(e);
            world.addActor(zombie);
        } else if (e.getName().equals("CZA")) {
            ZombieArmy zombie = createZombieArmy(e);
            world.addActor(zombie);
        } else if (e.getName().equals("CZB")) {
            ZombieBig zombie = createZombieBig(e);
            world.addActor(zombie);
        } else if (e.getName().equals("CZS")) {
            ZombieSmall zombie = createZombieSmall(e);
            world.addActor(zombie);
        }
    }

    private void addItem(Entity e) {
        if (e.getName().equals("IH")) {
            world.addItem(createHp(e));
        } else if (e.getName().equals("IAR")) {
            world.addItem(createAmmoItemRed(e));
        } else if (e.getName().equals("IAG")) {
            world.addItem(createAmmoItemGreen(e));
        }
    }

    /**
     * Non-tiled obstacles are built from the entity's origin fields; PHCF builds the flipped half
     * circle.
     */
    private void addPlatform(Entity e) {
        if (e.getName().equals("PC")) {
            world.addPlatform(createCircle(e));
        } else if (e.getName().equals("PHC")) {
            world.addPlatform(createHalfCircle(e, false));
        } else if (e.getName().equals("PHCF")) {
            world.addPlatform(createHalfCircle(e, true));
        }
    }

    /**
     * Each code maps to one tiled platform class; PTF is the flipped thorn variant.
     */
    private void addTiledPlatform(Entity e) {
        if (e.getName().equals("PG")) {
            world.addPlatform(createGround(e));
        } else if (e.getName().equals("PT")) {
            world.addPlatform(createThorn(e, false));
        } else if (e.getName().equals("PTF")) {
            world.addPlatform(createThorn(e, true));
        } else if (e.getName().equals("PBX")) {
            world.addPlatform(createBoxX(e));
        } else if (e.getName().equals("PHS")) {
            world.addPlatform(createHSteel(e));
        } else if (e.getName().equals("POG")) {
            world.addPlatform(createOhg(e));
        } else if (e.getName().equals("PCB1")) {
            world.addPlatform(createCrossbar1(e));
        } else if (e.getName().equals("PCB2")) {
            world.addPlatform(createCrossbar2(e));
        } else if (e.getName().equals("PMG")) {
            world.addPlatform(createMiddleGround(e));
        }
    }

    private void addMovingPlatform(Entity e) {

    }

    /**
     * H or V in the code selects horizontal or vertical movement, and the codes starting with PA
     * build activable movers.
     */
    private void addTiledMovingPlatform(Entity e) {
        if (e.getName().equals("PMH")) {
            world.addMovingPlatform(createMover(e, true));
        } else if (e.getName().equals("PMV")) {
            world.addMovingPlatform(createMover(e, false));
        } else if (e.getName().equals("PAMH")) {
            world.addMovingPlatform(createActvMover(e, true));
        } else if (e.getName().equals("PAMV")) {
            world.addMovingPlatform(createActvMover(e, false));
        }
    }

    /**
     * Every code goes to the back scene layer except SF, the fence, which goes to the front. SD is
     * matched as a prefix, so any name beginning with SD becomes a Drum.
     */
    private void addScenePlatform(Entity e) {
        if (e.getName().equals("SB1")) {
            world.addBackScene(createSceneBg1(e));
        } else if (e.getName().equals("IVS")) {
            world.addBackScene(createInvSign(e));
        } else if (e.getName().startsWith("SD")) {
            world.addBackScene(createDrum(e));
        } else if (e.getName().equals("SAR")) {
            world.addBackScene(createArrow(e));
        } else if (e.getName().equals("SM")) {
            world.addBackScene(createMonitor(e));
        } else if (e.getName().equals("SWR")) {
            world.addBackScene(createWarning(e));
        } else if (e.getName().equals("STS")) {
            world.addBackScene(createTiledScene(e));
        } else if (e.getName().equals("FS")) {
            world.addBackScene(createFinishSign(e));
        } else if (e.getName().equals("SMG")) {
            world.addBackScene(createBigMonitor(e));
        } else if (e.getName().equals("SF")) {
            world.addFrontScene(createFence(e));
        } else if (e.getName().equals("SCD1")) {
            world.addBackScene(createChemicalDrops1(e));
        } else if (e.getName().equals("SCD2")) {
            world.addBackScene(createChemicalDrops2(e));
        } else if (e.getName().equals("SCDRD")) {
            world.addBackScene(createChemicalDropped(e));
        } else if (e.getName().equals("SB2")) {
            world.addBackScene(createSceneBg2(e));
        } else if (e.getName().equals("SB3")) {
            world.addBackScene(createSceneBg3(e));
        } else if (e.getName().equals("SB4")) {
            world.addBackScene(createSceneBg4(e));
        }
    }

    /**
     * Actors take their position from x and y but their size from the origin rectangle, not from
     * width and height.
     */
    private Player createPlayer(Entity e) {
        return new Player(e.x, e.y, e.origin.width, e.origin.height, world);
    }

    private Zombie createZombie(Entity e) {
        return new Zombie(e.x, e.y, e.origin.width, e.origin.height, mainGame, world);
    }

    private ZombieArmy createZombieArmy(Entity e) {
        return new ZombieArmy(e.x, e.y, e.origin.width, e.origin.height, mainGame, world);
    }

    private ZombieBig createZombieBig(Entity e) {
        return new ZombieBig(e.x, e.y, e.origin.width, e.origin.height, mainGame, world);
    }

    private ZombieSmall createZombieSmall(Entity e) {
        return new ZombieSmall(e.x, e.y, e.origin.width, e.origin.height, mainGame, world);
    }

    /**
     * Tile counts come from rounding size over tSize; e.g. 330x64 with tSize 32 gives 10x2. Unlike
     * the other tiled factories, this one uses the game's worldCamera.
     */
    private Ground createGround(Entity e) {
        return new Ground(Math.round(e.width / tSize), Math.round(e.height / tSize), e.x, e.y, tSize, tSize, mainGame.worldCamera);
    }

    /**
     * The thorn is placed by its origin corner and gets a rounded tile count only along the
     * horizontal axis.
     */
    private Thorn createThorn(Entity e, boolean flipped) {
        return new Thorn(e.origin.x, e.origin.y, Math.round(e.width / tSize), tSize, world.getCamera(), flipped);
    }

    private CircleObs createCircle(Entity e) {
        return new CircleObs(e.origin.x, e.origin.y, e.origin.height);
    }

    private HalfCircleObs createHalfCircle(Entity e, boolean flipped) {
        return new HalfCircleObs(e.origin.x, e.origin.y, e.origin.width, flipped);
    }

    /**
     * Items keep the entity's stored size, with no conversion to tiles.
     */
    private HpItem createHp(Entity e) {
        return new HpItem(e.x, e.y, e.width, e.height);
    }

    private RedAmmoItem createAmmoItemRed(Entity e) {
        return new RedAmmoItem(e.x, e.y, e.width, e.height);
    }

    private GreenAmmoItem createAmmoItemGreen(Entity e) {
        return new GreenAmmoItem(e.x, e.y, e.width, e.height);
    }

    /**
     * The background scenes take nothing from the entity and are built from the game alone.
     */
    private SceneBackground1 createSceneBg1(Entity e) {
        return new SceneBackground1(mainGame);
    }

    private SceneBackground2 createSceneBg2(Entity e) {
        return new SceneBackground2(mainGame);
    }

    private SceneBackground3 createSceneBg3(Entity e) {
        return new SceneBackground3(mainGame);
    }

    private SceneBackground4 createSceneBg4(Entity e) {
        return new SceneBackground4(mainGame);
    }

    /**
     * The origin width is divided by three before it is passed, e.g. 96 becomes 32. register[0] is
     * passed through unchanged, and register[1] equal to 1 calls swapOrigin on the new mover.
     */
    private Mover createMover(Entity e, boolean horizontal) {
        Mover mover = new Mover(e.origin.x, e.origin.y, e.origin.width/3, e.register[0], world.getCamera(), horizontal);
        if (e.register[1] == 1) {
            mover.swapOrigin();
        }
        return mover;
    }

    /**
     * Follows the same construction rules as createMover but builds an ActivableMover.
     */
    private ActivableMover createActvMover(Entity e, boolean horizontal) {
        ActivableMover mover = new ActivableMover(e.origin.x, e.origin.y, e.origin.width/3, e.register[0], world.getCamera(), horizontal);
        if (e.register[1] == 1) {
            mover.swapOrigin();
        }
        return mover;
    }

    public InvisibleSign createInvSign(Entity e) {
        return new InvisibleSign(e.x,e.y,e.width,e.height, false);
    }

    public Box createBoxX(Entity e) {
        return new Box(Math.round(e.width/tSize),Math.round(e.height/tSize),e.x,e.y,tSize,world.getCamera());
    }

    /**
     * The full name code, including its SD prefix, is handed to the Drum.
     */
    public Drum createDrum(Entity e) {
        return new Drum(e.x, e.y, e.origin.height, e.getName());
    }

    public Arrow createArrow(Entity e) {
        return new Arrow(e.x, e.y, e.width, e.height, e.register[0]);
    }

    public Monitor createMonitor(Entity e) {
        return new Monitor(e.x, e.y, e.height);
    }

    public HorizontalSteel createHSteel(Entity e) {
        return new HorizontalSteel(e.x,e.y,Math.round(e.width/tSize),tSize,world.getCamera());
    }

    public Warning createWarning(Entity e) {
        return new Warning(e.x, e.y, e.height);
    }

    /**
     * Converts both dimensions to rounded tile counts, as createGround does, but uses the world's
     * camera.
     */
    public TiledScene createTiledScene(Entity e) {
        return new TiledScene(Math.round(e.width/tSize), Math.round(e.height/tSize), e.x, e.y, tSize, world.getCamera());
    }

    public FinishSign createFinishSign(Entity e) {
        return new FinishSign(e.x,e.y,e.width,e.height,false);
    }

    public OverHangingGround createOhg(Entity e) {
        return new OverHangingGround(e.x,e.y,Math.round(e.width/tSize),tSize, world.getCamera());
    }

    public CrossbarPlatform1 createCrossbar1(Entity e) {
        return new CrossbarPlatform1(e.x,e.y,Math.round(e.width/tSize),tSize, world.getCamera());
    }

    public CrossbarPlatform2 createCrossbar2(Entity e) {
        return new CrossbarPlatform2(e.x,e.y,Math.round(e.width/tSize),tSize, world.getCamera());
    }

    public MiddleGround createMiddleGround(Entity e) {
        return new MiddleGround(Math.round(e.width/tSize),Math.round(e.height/tSize),e.x,e.y,tSize,world.getCamera());
    }

    public BigMonitor createBigMonitor(Entity e) {
        return new BigMonitor(e.x,e.y,e.height,world.getCamera());
    }

    /**
     * The fence receives tSize and the raw width rather than a tile count.
     */
    public Fence createFence(Entity e) {
        return new Fence(e.x, e.y, tSize, e.width, world.getCamera());
    }

    public ChemicalDrops1 createChemicalDrops1(Entity e) {
        return new ChemicalDrops1(e.x, e.y, e.width);
    }

    public ChemicalDrops2 createChemicalDrops2(Entity e) {
        return new ChemicalDrops2(e.x, e.y, e.width);
    }

    public ChemicalDropped createChemicalDropped(Entity e) {
        return new ChemicalDropped(e.x, e.y, e.width);
    }

}
