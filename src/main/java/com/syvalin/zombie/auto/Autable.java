/*
 * Contract for objects with an onAuto action and a readable, settable break flag.
 */
package com.syvalin.zombie.auto;

public interface Autable {

	public void onAuto();

	public boolean isBreak();

	public void setBreak(boolean isBreak);
}
