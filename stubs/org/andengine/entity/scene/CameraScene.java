// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** A scene laid over the camera's view: its coordinates are screen coordinates in camera units (0..camera width/height), unaffected by camera centre and zoom. */
public class CameraScene extends Scene {
	public CameraScene() {
	}

	public CameraScene(final Camera pCamera) {
	}

	@Override
	protected float[] convertSurfaceToSceneCoordinates(final Camera pCamera, final float pSurfaceX, final float pSurfaceY) {
		return new float[] { pSurfaceX * pCamera.getWidth(), pSurfaceY * pCamera.getHeight() };
	}
}
