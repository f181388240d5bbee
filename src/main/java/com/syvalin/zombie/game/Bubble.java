/*
 * Animates a caller's rectangle in place by driving its x, y, width and height with four
 * BouncingValues, each advanced once per update and written back.
 */
package com.syvalin.zombie.game;

import com.badlogic.gdx.math.Rectangle;

public class Bubble {

	private Rectangle rect;

	private BouncingValue x;
	private BouncingValue y;
	private BouncingValue w;
	private BouncingValue h;

	public Bubble(Rectangle rect) {
		this.rect = rect;

		// Ranges come from the starting size: with width 100, x runs between rect.x - 10 and
		// rect.x and width between 100 and 120, so growth is split 10 per side.
		float xAmount = rect.width * .1f;
		float yAmount = rect.height * .1f;

		float wAmount = rect.width * .2f;
		float hAmount = rect.height * .2f;

		// Each step is 2.5% of its range, e.g. 0.5 for a width range of 20.
		float wDelta = wAmount * .025f;
		float hDelta = hAmount * .025f;

		//x
		x = new BouncingValue();
		x.setMaxValue(rect.x);
		x.setMinValue(rect.x - xAmount);
		x.setDelta(-(xAmount * .025f));
		// Position starts at its minimum and size at its maximum, keeping the enlarged rectangle
		// centred on the original.
		x.setValue(rect.x - xAmount);
		//y
		y = new BouncingValue();
		y.setMaxValue(rect.y);
		y.setMinValue(rect.y - yAmount);
		y.setDelta(-(yAmount * .025f));
		y.setValue(rect.y - yAmount);
		//w
		w = new BouncingValue();
		w.setMinValue(rect.width);
		w.setMaxValue(rect.width + wAmount);
		w.setDelta(wDelta);
		w.setValue(rect.width + wAmount);
		//h
		h = new BouncingValue();
		h.setMinValue(rect.height);
		h.setMaxValue(rect.height + hAmount);
		h.setDelta(hDelta);
		h.setValue(rect.height + hAmount);
	}

	public void update(float delta) {
		x.update();
		y.update();
		w.update();
		h.update();

		rect.x = x.getValue();
		rect.y = y.getValue();
		rect.width = w.getValue();
		rect.height = h.getValue();
	}
}
