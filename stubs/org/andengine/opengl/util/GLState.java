// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.util;

/** Holds what is set; no GL calls. */
public class GLState {
	private final float[] mModelViewProjectionGLMatrix = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
	private boolean mDither;

	/** Column-major 4x4 matrix; identity here, since nothing is projected. */
	public float[] getModelViewProjectionGLMatrix() {
		return mModelViewProjectionGLMatrix;
	}

	public void enableDither() {
		mDither = true;
	}
}
