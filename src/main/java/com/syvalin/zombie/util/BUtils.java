/*
 * Captures the current back buffer and saves it as a PNG under /sdcard, named by the current time
 * in milliseconds; the pixels are read flipped, copied into an RGBA8888 pixmap of the same size,
 * and then written out.
 */
package com.syvalin.zombie.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

public class BUtils {
	public static void screenShot() {
		String filename = "/sdcard/" + Long.toString(System.currentTimeMillis()) + ".png";
		int width = Gdx.graphics.getBackBufferWidth();
		int height = Gdx.graphics.getBackBufferHeight();
		// The flip is needed because OpenGL rows start at the bottom while PNG rows start at the
		// top.
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, width, height, true);
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
		try {
			PixmapIO.writePNG(new FileHandle(filename), pixmap);
		} finally {
			// The pixmap owns native memory, so it is disposed even when writing fails.
			pixmap.dispose();
		}
	}
}
