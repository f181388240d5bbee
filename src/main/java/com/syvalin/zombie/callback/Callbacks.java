package com.syvalin.zombie.callback;

import com.badlogic.gdx.Screen;

/**
 * Callbacks to communicate with the Android side, to run native platform's code
 */
public interface Callbacks {

	/**
	 * The screen hooks hand the affected Screen to the platform side.
	 */
	public void onHideScreen(Screen screen);

	public void onShowScreen(Screen screen);

	public boolean isRewardedVideoAdLoaded();

	public void showRewardedVideoAdFromGame();

	public void toast(String message);

	//callbacks -- level status to the Android side
	public void onStartLevel();

	public void onPauseLevel();

	public void onLevelFailed();

	public void onLevelCompleted();
}
