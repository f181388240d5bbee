/*
 * Lays out a centered panel of eight level boxes in two rows of four and pages through the levels
 * using Pref. The constructor creates the background and the boxes once, all at the origin with id
 * 0. initButton then places the boxes and assigns their ids for curPage. It must be called again
 * after next or prev, since those only change curPage and save it.
 */
package com.syvalin.zombie.main.ui;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.pref.Pref;
import com.syvalin.zombie.ui.SubGroup;
import com.syvalin.zombie.ui.View;
import com.syvalin.zombie.ui.ViewGroup;

public class LevelSelector extends SubGroup {
    private MainGame main;
    public Rectangle bounds;
    private int maxContent;
    private int perPage;
    private int maxPage;
    private int curPage;
    private View bg;

    float size;
    float fontHeight;
    float xMargin;
    float yMargin;
    float boxesHeight;

    private Array<LvlBox> boxes;

    public LevelSelector (float width, float height, ViewGroup parent, MainGame main) {
        super(parent);
        this.main = main;
        Rectangle parentBounds = new Rectangle(0, 0, this.main.size.uiWidth, this.main.size.uiHeight);
        bounds = new Rectangle(0, 0, width, height);
        bounds.x = parentBounds.width / 2 - bounds.width / 2;
        bounds.y = parentBounds.height / 2 - bounds.height / 2;

        maxContent = Pref.MAX_LEVEL;
        perPage = 8;
        // 32 levels at eight per page gives 4 pages, numbered from 1.
        maxPage = maxContent / perPage;
        curPage = getLatestAvailablePage();

        bg = new View();
        bg.setImage(Assets.getTextureRegion("white_trans_bg"));
        bg.set(bounds);
        add(bg);

        // Four boxes at 0.2 of the width plus five margins at 0.04 fill the width exactly: 0.8 +
        // 0.2 = 1.0.
        size = bounds.width * 0.2f;
        fontHeight = size * 0.3f;
        xMargin = size * 0.2f;
        yMargin = xMargin * 2;
        boxesHeight = yMargin + size + yMargin + size + yMargin;

        boxes = new Array<LvlBox>();

        for (int i = 0; i < perPage; i++) {
            LvlBox lb = new LvlBox(size, this.main);
            lb.setFontHeight(fontHeight);
            lb.init(0, 0, 0);
            boxes.add(lb);
            add(lb);
            add(lb.stars);
        }
    }

    public void initButton () {
        // Page 1 gives offset 0 and ids 1 to 8; page 3 gives offset 16 and ids 17 to 24.
        int pageOffset = (curPage * perPage) - perPage;
        // Bottom of the top row, lowered by half the spare height so the two-row block sits
        // vertically centered in the panel.
        float tempY = bounds.y + bounds.height - (size + yMargin) - (bounds.height - boxesHeight) * 0.5f;
        int levelId = 1;
        int levelIndex = 0;
        for (int i = 0; i < 2; i++) {
            float tempX = bounds.x + xMargin;
            for (int j = 0; j < perPage / 2; j++) {
                boxes.get(levelIndex).init(tempX, tempY, pageOffset + levelId);
                levelIndex++;
                tempX += size + xMargin;
                levelId++;
            }
            tempY -= size + yMargin;
        }
    }

    public void next () {
        if (hasNext()) {
            curPage++;
            Pref.setLevelSelectorPage(curPage);
        }
    }

    public void prev () {
        if (hasPrev()) {
            curPage--;
            Pref.setLevelSelectorPage(curPage);
        }
    }

    public int getLatestAvailablePage () {
        // Rounds up: progress 9 gives page 2, progress 8 gives page 1, and progress 0 falls back
        // to page 1.
        int page = Pref.getLevelProgress() / perPage;
        if (Pref.getLevelProgress() % perPage > 0)
            page++;

        return page <= 0 ? 1 : page;
    }

    public boolean hasNext () {
        // From page 1, page 2 opens only if level 9, its first id, is unlocked.
        return curPage < maxPage && Pref.isLevelAvailable(curPage * perPage + 1);
    }

    public boolean hasPrev () {
        return curPage > 1;
    }
}
