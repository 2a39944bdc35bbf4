/*
 * Plays a one-shot five-frame animation on demand.
 */
package evmezo.gs.sprite;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Explode extends AnimatedSprite {

	public Explode(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);
	}

	/**
	 * Frames 0 to 4 show for 100 ms each, 500 ms in total, without looping. Calling it again
	 * replays from frame 0.
	 */
	public void restart() {
		animate(new long[] { 100, 100, 100, 100, 100 }, new int[] { 0, 1, 2, 3,
				4 }, false);

	}

}
