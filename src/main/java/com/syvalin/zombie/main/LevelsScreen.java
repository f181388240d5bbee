/*
 * Shows the level selection screen: a background, a title, a LevelSelector sized to seven by seven
 * cells of a 10 by 10 grid, and back, previous and next buttons, all held in one ViewGroup that
 * the constructor builds once. Each show refreshes the selector and hides any arrow with no page
 * to go to, then routes input to the view group. The arrow buttons move the selector a page and
 * repeat that refresh, and the back button switches to the main screen.
 */
package com.syvalin.zombie.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.lifecycle.GameScreen;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.ui.LevelSelector;
import com.syvalin.zombie.ui.TouchListener;
import com.syvalin.zombie.ui.View;
import com.syvalin.zombie.ui.ViewGroup;
import com.syvalin.zombie.ui.widget.Button;
import com.syvalin.zombie.ui.widget.TextView;

public class LevelsScreen extends GameScreen {

    private Cells cells;
    private ViewGroup viewGroup;
    private LevelSelector levels;
    private Button backBtn;
    private Button prevBtn;
    private Button nextBtn;

    public LevelsScreen(MainGame game) {
        super(game);
        initialize();
    }

    public void initialize() {
        //background view group
        viewGroup = new ViewGroup();
        viewGroup.setCamera(mainGame.uiCamera);
        //calculate screen dimensions
        Rectangle screenRect = new Rectangle(0, 0, mainGame.size.uiWidth, mainGame.size.uiHeight);
        //set rect to bg
        View bgView = new View();
        bgView.setImage(Assets.getTextureRegion("menu_bg"));
        bgView.set(screenRect);
        viewGroup.addView(bgView);

        //create a cells
        cells = new Cells();
        //setRect to cells
        cells.set(mainGame.size.uiWidth, mainGame.size.uiHeight, 10, 10);

        //select some posisiton
        Vector2 tl = new Vector2(cells.getCellPosition(0, cells.getRowsAmount() - 1));
        Vector2 bl = new Vector2(cells.getCellPosition(0, 0));
        Vector2 br = new Vector2(cells.getCellPosition(cells.getColsAmount(), 0));
        //set levels
        levels = new LevelSelector(cells.getCellWidth() * 7,
                cells.getCellHeight() * 7, viewGroup, mainGame);

        // Buttons are one cell high and kept a fifth of a cell width from the edges; y centers a
        // button vertically, so a UI height of 800 with a cell height of 80 gives 400 - 40 = 360.
        float gap = cells.getCellWidth() * 0.2f;
        float height = cells.getCellHeight();
        float y = mainGame.size.uiHeight / 2f - height / 2;

        //header label
        TextView choose = new TextView("");
        choose.setColor(Color.WHITE);
        choose.setFontHeight(height * 0.4f);
        choose.setText(Text.titleChooseLevel);
        // Centered using the width read after the text is set, one gap below the top-left cell
        // position.
        choose.setPosition(mainGame.size.uiWidth / 2f - choose.width / 2, tl.y - gap);
        viewGroup.addView(choose);


        backBtn = new Button();
        backBtn.setImage(Assets.getTextureRegion("back_btn"));
        backBtn.setImagePressed(Assets.getTextureRegion("back_btn"));
        backBtn.setSize(height, height);
        backBtn.setPosition(tl.x + gap, tl.y - gap);
        // Each button here plays a click on touch down and acts only on touch up.
        backBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                mainGame.setScreen("main");
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        viewGroup.addView(backBtn);

        prevBtn = new Button();
        prevBtn.setImage(Assets.getTextureRegion("prev_btn"));
        prevBtn.setImagePressed(Assets.getTextureRegion("prev_btn"));
        prevBtn.setSize(height, height);
        prevBtn.setPosition(bl.x + gap, y);
        prevBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                levels.prev();
                // The page moves first, then the refresh rebuilds the selector and updates which
                // arrows are visible.
                refreshSelector();
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        viewGroup.addView(prevBtn);

        nextBtn = new Button();
        nextBtn.setImage(Assets.getTextureRegion("next_btn"));
        nextBtn.setImagePressed(Assets.getTextureRegion("next_btn"));
        nextBtn.setSize(height, height);
        // Right-aligned: the left edge sits one button width plus the gap left of br.x, e.g. 1280
        // - 72 - 25.6 = 1182.4 for 128 by 72 cells.
        nextBtn.setPosition(br.x - height - gap, y);
        nextBtn.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                levels.next();
                refreshSelector();
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        viewGroup.addView(nextBtn);
    }

    @Override
    public void show() {
        // Refreshing on every show, not only at construction, rebuilds the page and the arrow
        // visibility each time the screen returns.
        refreshSelector();
        setInputProcessor(viewGroup.getViewInputProcessor());
        super.show();
    }


    @Override
    public void renderContent(float delta) {
        viewGroup.update(delta);
        // The views are updated before the clear and then drawn inside one begin/end pair of the
        // batch.
        glClear(0, 0, 0, 1);
        renderUi();
        batch().begin();
        viewGroup.draw(batch(), delta);
        batch().end();
    }

    public void refreshSelector() {
        // showNav runs last because it reads hasPrev and hasNext after the selector has been shown
        // and its buttons set up.
        levels.show();
        levels.initButton();
        showNav();
    }

    public void showNav() {
        // A missing previous or next page hides that arrow and an existing one shows it again, so
        // both arrows are reset on every call.
        if (!levels.hasPrev()) {
            prevBtn.setHidden(true);
        } else {
            prevBtn.setHidden(false);
        }

        if (!levels.hasNext()) {
            nextBtn.setHidden(true);
        } else {
            nextBtn.setHidden(false);
        }


    }
}
