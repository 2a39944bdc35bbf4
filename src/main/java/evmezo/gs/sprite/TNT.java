/*
 * Object subclass that, each frame after its explode animation stops while isExplode is set, hides
 * itself, decrements the scene's object count and clears its slot in arrayGolds.
 */
package evmezo.gs.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.scene.GameSceneSingle;

public class TNT extends Object {
	@Override
	public void pullBackGold(float rX, float rY, float endX, float endY, boolean isSpeedBig) {
		super.pullBackGold(rX, rY, endX, endY, isSpeedBig);

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.isAnimationRunning() && isExplode) {
			this.setVisible(false);
			GameSceneSingle.getInstace().countObject--;
			// stt is static, so the slot cleared is whatever index stt last held; resetting
			// isExplode makes this run once.
			GameSceneSingle.arrayGolds.set(stt, null);
			isExplode = false;
		}
	}

	public TNT(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int gold, float speed, String type) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager, gold, speed, type);

	}

}
