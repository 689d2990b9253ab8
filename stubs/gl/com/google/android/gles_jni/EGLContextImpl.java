// Stand-in for the device's EGL context, compiled only for the Robolectric run: a handle with no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long context) {
		mEGLContext = context;
	}

	public GL getGL() {
		return null;
	}
}
