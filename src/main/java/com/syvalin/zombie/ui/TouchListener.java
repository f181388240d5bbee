package com.syvalin.zombie.ui;

/**
 * Callbacks for touch events on a ui element.
 */
public interface TouchListener {

    /**
     * Only called when a listener is set; views without one ignore the touch.
     */
    public void onTouchUp();
    public void onTouchDown();

}
