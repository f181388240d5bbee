/*
 * Runs the level editor over a frozen game world. show rebuilds an empty grid and hands input to
 * the editor. Each frame then updates the editor, draws the world and cursor in world space, draws
 * the editor's UI on top, and finally moves the world camera to the cursor.
 */
package com.syvalin.zombie.main;

import com.syvalin.zombie.lifecycle.GameScreen;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.object.GameWorld;

public class WorldEditorScreen extends GameScreen {
	private GameWorld gameWorld;
    private WorldEditor worldEditor;
	public WorldEditorScreen(MainGame mainGame) {
		super(mainGame);
		this.gameWorld = new GameWorld(mainGame.worldCamera);
        this.worldEditor = new WorldEditor(mainGame, gameWorld);
	}
	
	public void initialize() {
		if(gameWorld != null) {
			gameWorld.clear();
            // The grid is 50 by 50 cells, each a seventh of worldSize; a worldSize of 700 gives
            // 100-unit cells and a 5000 by 5000 area.
            float size = mainGame.size.worldSize / 7;
			gameWorld.cells.setByCellSize(size, size, 50, 50);
            worldEditor.reset();
		}

        // set view input processor jadi ui input processor
        setInputProcessor(worldEditor.getViewInputProcessor());
    }

	@Override
	public void show() {
		initialize();
		super.show();
	}
	
	@Override
	public void renderContent(float delta) {
        worldEditor.update(delta); // update world editor = update CAMERA VIEW !!!
		gameWorld.update(0); // delta waktu 0 karna di pause
		
        glClear(0, 0, 0, 1.0f);

		renderWorld();
		batch().begin();
		gameWorld.draw(batch(), 0); // 0 karna di pause
		worldEditor.drawCursor(batch());
		batch().end();

		renderUi();
		batch().begin();
        worldEditor.draw(batch(), delta);
        batch().end();
        // posisi kamera ikut cursor
        mainGame.worldCamera.position.x = worldEditor.cursor.x;
        mainGame.worldCamera.position.y = worldEditor.cursor.y;
	}
	
	@Override
	public void hide() {
	}
}
