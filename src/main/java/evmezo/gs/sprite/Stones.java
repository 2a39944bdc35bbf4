/*
 * Object subclass whose pull also plays the stone sound for one stone type.
 */
package evmezo.gs.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.util.Value;

public class Stones extends Object {

	@Override
	public void pullBackGold(float rX, float rY, float endX, float endY, boolean isSpeedBig) {
		super.pullBackGold(rX, rY, endX, endY, isSpeedBig);
		// getType must not be null here; the sound plays only when the type equals TYPE_STONE_3,
		// after the pull has started.
		if (this.getType().equals(new Value().TYPE_STONE_3)) {
			ResourcesManager.getInstance().soundStone.play();
		}
	}

	public Stones(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int gold, float speed, String type) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager, gold, speed, type);
		
	}

	
}
