package com.syvalin.zombie.ui;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

/**
 * Input processor for all ui elements. It keeps a reference of all views.
 * Every view has a touched variable (instead of touched(int pointer)) because we need to know whether it is touching,
 * but we need the ids of the touches to know which finger was the one touching this view. This touchId is stored so that
 * when the finger is lifted, this view still knows that it was the finger with this id that was touching.
 *
 * It will loop through all views to check if they are touching with this finger. If so, set touch = true (and touchId = pointer).
 *
 * When a finger lifts, loop through all views to check if they touched = true and the touchId == pointer,
 * then set this view touch to false.
 */
public class ViewInputProcessor implements InputProcessor {

    /**
     * Reused for every touch so no vector is allocated per event.
     */
    private Vector3 uiCoordinate = new Vector3();
    private OrthographicCamera uiCamera;

    protected Array<View> views;

    public ViewInputProcessor(){
    }

    public void setViews(Array<View> views){
        this.views = views;
    }

    public void setUiCamera(OrthographicCamera camera){
        this.uiCamera = camera;
    }
    /**
     * Called when the screen was touched or a mouse button was pressed.
     * @param screenX The x coordinate, origin is in the upper left corner
     * @param screenY The y coordinate, origin is in the upper left corner
     * @param pointer the pointer for the event.
     * @param button the button
     * @return whether the input was processed
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Converts screen pixels, origin top left, into UI camera coordinates so they compare with
        // view bounds.
        uiCoordinate = uiCamera.unproject(uiCoordinate.set(screenX, screenY, 0));
        float uiX = uiCoordinate.x, uiY = uiCoordinate.y;

        // Every visible view under the point is checked, so overlapping views all receive
        // touchDown.
        for (View view : views) {
            if (view.isHidden()){
                continue;
            }
            // If this view is not touched and this finger is touching it, touch = true
            if (!view.isTouched() && view.contains(uiX, uiY)) {
                view.setTouched(true);
                // the last finger that touched this ui element is finger with id pointer
                view.setTouchId(pointer);
                view.touchDown();
            }
        }

        // Reports the event as unhandled, so later processors in an InputMultiplexer still receive
        // it.
        return false;
    }
    /**
     * Called when a finger was lifted or a mouse button was released.
     * @param pointer the pointer for the event.
     * @param button the button
     * @return whether the input was processed */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Release is matched by pointer only, not position, so a finger that slides off a view
        // still releases it.
        for (View view : views) {
            // A view hidden while pressed already had its touched flag cleared by setHidden, so
            // skipping it leaves nothing held.
            if (view.isHidden()){
                continue;
            }

            // If this view is touched and it was finger with id pointer that touched this view last, set touched false
            if(view.isTouched() && view.getTouchId() == pointer){
                view.setTouched(false);
                view.touchUp();
            }
        }
        return false;
    }

    /** Called when a key was typed.
     * @param character The character
     * @return whether the input was processed */
    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /** Called when a finger or the mouse was dragged.
     * @param pointer the pointer for the event.
     * @return whether the input was processed */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Dragging neither moves nor ends a touch; only touchUp releases a view.
        return false;
    }

    /** Called when the mouse was moved without any buttons being pressed.
     * @return whether the input was processed */
    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    /** Called when the mouse wheel was scrolled.
     * @param amountX the horizontal scroll amount
     * @param amountY the vertical scroll amount
     * @return whether the input was processed. */
    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /** Called when a key was released
     * @param keycode the key code
     * @return whether the input was processed */
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    /** Called when a key was pressed
     * @param keycode the key code
     * @return whether the input was processed */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }
}
