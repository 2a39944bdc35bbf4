/*
 * Object subclass whose looping two-tile animation is chosen by value at construction, and which
 * each frame marks itself pullable again only while it shows a tile other than 0 or 1.
 */
package evmezo.gs.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class NgocTrai extends Object {

	@Override
	public void ngoctraiUP(int value) {
		super.ngoctraiUP(value);
		// Each pattern holds its first tile 5000 ms and its second 2000 ms; for value 0 the flag
		// is true only during the 2000 ms on tile 2, for value 2 never, and values outside 0 to 2
		// set no animation.
		switch (value) {
		case 0:
			animate(new long[] { 5000, 2000 }, new int[] { 1, 2 }, true);
			break;
		case 1:
			animate(new long[] { 5000, 2000 }, new int[] { 1, 3 }, true);
			break;
		case 2:
			animate(new long[] { 5000, 2000 }, new int[] { 0, 1 }, true);
			break;
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.getCurrentTileIndex() == 0 || this.getCurrentTileIndex() == 1) {
			this.setIspullAgainPearl(false);
		} else {
			this.setIspullAgainPearl(true);
		}
	}

	@Override
	public void pullBackGold(float rX, float rY, float endX, float endY, boolean isSpeedBig) {
		super.pullBackGold(rX, rY, endX, endY, isSpeedBig);
	}

	public NgocTrai(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int gold, float speed, String type, int value) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager, gold, speed, type);
		this.ngoctraiUP(value);
	}
}
