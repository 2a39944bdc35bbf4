// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/** Scene shown over the camera's view in screen coordinates; updated, drawn and offered touches by the engine through its camera. */
public class HUD extends CameraScene {
	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
