/*
 * Draws an image with an AmountView to its right. The font is 80% of the image height and the text
 * is centered vertically on the image. The AmountView is not added to any ViewGroup, so this view
 * passes update, draw and hidden changes on to it itself.
 */
package com.syvalin.zombie.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.syvalin.zombie.ui.View;

public class ImageAmountView extends View {

	private AmountView amountView;

	public ImageAmountView(){
		init();
	}

	/**
	 * Changing the bounds after construction does not move the text. Call refreshAmountView
	 * afterwards to resize and move it.
	 */
	public ImageAmountView(float x, float y, float side){
		setPosition(x, y);
		setSize(side, side);
		init();
	}

	protected void init(){
		amountView = new AmountView();
		amountView.setDeltaAmountIncrease(1);
		refreshAmountView();
	}

	public void refreshAmountView(){
		amountView.setFontHeight(this.height*0.8f);
		amountView.refresh();
		refreshAmountViewPos();
	}

	public void refreshAmountViewPos(){
		// Example: x 10 and side 40 put the text at x 60, a quarter of the side to the right of
		// the image.
		float amountViewX = x + width*1.25f;
		float amountViewY = y + (height*0.5f - amountView.height*0.5f);
		amountView.setPosition(amountViewX, amountViewY);
	}

	public void setAmount(int amount){
		this.amountView.setAmount(amount);
	}

	public void addAmount(int amount){
		amountView.addAmount(amount);
	}

	public void subAmount(int amount){
		amountView.subAmount(amount);
	}

	public int getAmount(){
		return this.amountView.getAmount();
	}

	public boolean isCounting(){
		return amountView.isCounting();
	}

	@Override
	public void setHidden(boolean hidden) {
		this.amountView.setHidden(hidden);
		super.setHidden(hidden);
	}

	@Override
	public void update(float delta) {
		amountView.update(delta);
		super.update(delta);
	}

	@Override
	public void draw(Batch batch, float delta) {
		// The text is drawn before the image, so the image lies on top where the two overlap.
		amountView.draw(batch, delta);
		super.draw(batch, delta);
	}
}
