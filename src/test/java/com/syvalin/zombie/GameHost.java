package com.syvalin.zombie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.syvalin.zombie.main.SuperZombie;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import gl.StandInGL;

/**
 * Does for MainActivity what Android's GL thread does on a phone: makes the surface (800x480),
 * draws one frame per call and hands touches, one finger or several, to libGDX's view as
 * MotionEvents.
 */
public class GameHost {
    public static final int WIDTH = 800, HEIGHT = 480;
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final javax.microedition.khronos.opengles.GL10 gl10 = StandInGL.gl10();
    private final AndroidGraphics graphics;
    private Screen lastScreen;
    private final Map<Integer, float[]> fingers = new LinkedHashMap<>();

    public GameHost() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.setGL20(StandInGL.gl20());
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    public SuperZombie game() {
        return (SuperZombie) activity.getApplicationListener();
    }

    public Screen screen() {
        return game().getScreen();
    }

    /** Draws one frame, then runs what the game posted to the UI thread. */
    public void frame() {
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
        if (screen() != lastScreen) {
            lastScreen = screen();
            System.out.println("screen: " + lastScreen.getClass().getSimpleName());
        }
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) frame();
    }

    /** Draws frames until the screen is of the given class, at most limit frames. */
    public <T extends Screen> T runUntil(Class<T> type, int limit) {
        for (int i = 0; i < limit && !type.isInstance(screen()); i++) frame();
        if (!type.isInstance(screen())) throw new AssertionError("no " + type.getSimpleName() + " but " + screen());
        return type.cast(screen());
    }

    /** Puts a finger down at UI coordinates (origin bottom left, as the game's views use). */
    public void press(int finger, float x, float y) {
        fingers.put(finger, new float[] {x, HEIGHT - y});
        send(fingers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, finger);
    }

    public void release(int finger) {
        send(fingers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, finger);
        fingers.remove(finger);
    }

    private void send(int action, int finger) {
        int count = fingers.size(), index = 0, i = 0;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (Map.Entry<Integer, float[]> entry : fingers.entrySet()) {
            if (entry.getKey() == finger) index = i;
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = entry.getKey();
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = entry.getValue()[0];
            coords[i].y = entry.getValue()[1];
            coords[i].pressure = 1;
            i++;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses and releases at UI coordinates, a frame each. */
    public void tap(float x, float y) {
        press(0, x, y);
        frame();
        release(0);
        frame();
    }
}
