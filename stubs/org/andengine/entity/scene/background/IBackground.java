// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public interface IBackground {
	void onUpdate(float pSecondsElapsed);

	void onDraw(GLState pGLState, Camera pCamera);
}
