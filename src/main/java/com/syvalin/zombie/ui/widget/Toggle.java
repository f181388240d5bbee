/*
 * An on/off switch that flips its state each time it is released and shows the image for that
 * state. It registers its own TouchListener on View. A listener passed by a caller is stored
 * separately and called from inside the toggle's own listener.
 */
package com.syvalin.zombie.ui.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvalin.zombie.ui.TouchListener;
import com.syvalin.zombie.ui.View;
import com.syvalin.zombie.util.B2d;

public class Toggle extends View {

	/**
	 * An on/off switch
	 */
	private boolean active;

	protected TextureRegion imageActive;
	protected TextureRegion imageNonactive;

	protected TouchListener callerTouchListener;

	public Toggle() {
		initListener();
	}

	private void initListener(){
		// Calls the super method directly because this class overrides setTouchListener, which
		// would otherwise store the internal listener as the caller's listener.
		super.setTouchListener(new TouchListener() {
			@Override
			public void onTouchUp() {
				// The state flips on release only. The caller's onTouchUp runs after the flip, so
				// isActive already returns the new state.
				active = !active;
				refreshImage();

				if(callerTouchListener != null){
					callerTouchListener.onTouchUp();
				}

			}

			@Override
			public void onTouchDown() {
				if(callerTouchListener != null){
					callerTouchListener.onTouchDown();
				}
			}
		});
	}

	public void setImageActive(TextureRegion textureRegion){
		this.imageActive = textureRegion;
	}

	public void setImageActive(Texture texture){
		setImageActive(B2d.tr(texture));
	}
	public void setImageNonactive(TextureRegion textureRegion){
		this.imageNonactive = textureRegion;
	}

	public void setImageNonactive(Texture texture){
		setImageNonactive(B2d.tr(texture));
	}

	private void refreshImage(){
		if(active){
			setImage(imageActive);
		}
		else{
			setImage(imageNonactive);
		}
	}

	@Override
	public void update(float delta){
		// No image is set until the first update or setActive call, so the first update picks the
		// image for the current state.
		if(image == null){
			refreshImage();
		}
		super.update(delta);
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
		refreshImage();
	}

	/**
	 * Replaces only the caller's listener. The internal listener that does the toggling stays
	 * registered.
	 */
	public void setTouchListener(TouchListener touchListener){
		this.callerTouchListener = touchListener;
	}
}
