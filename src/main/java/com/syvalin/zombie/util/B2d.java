/*
 * Wraps textures as libGDX regions and cuts a sprite sheet into a flat array of equal tiles,
 * ordered row by row from the top of the image, ready to feed an Animation.
 */
package com.syvalin.zombie.util;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class B2d {
	
	public static TextureRegion tr(Texture texture) {
		return new TextureRegion(texture);
	}
	
	public static TextureRegion[] tileSheet(Texture texture, int tileAmountX, int tileAmountY)  {
		// Tile size uses integer division, so a 100-pixel-wide sheet cut into 3 columns gives
		// 33-pixel tiles and the leftover pixel column is never used.
		TextureRegion[][] tr = TextureRegion.split(texture, texture.getWidth() / tileAmountX, texture.getHeight() / tileAmountY);
		int index = 0;
	    TextureRegion[] frames = new TextureRegion[tileAmountX * tileAmountY];
	    for (int i = 0; i < tileAmountY; i++) {
	    	for (int j = 0; j < tileAmountX; j++) {
	    		frames[index++] = tr[i][j];
	    	}
	    }
	    return frames;
	}
}
