// Stand-in for the renderer (not Android's EGL): takes the place of android-all's EGLContextImpl,
// whose GL is native, since EGL10 makes its EGL_NO_CONTEXT from it. It has no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
