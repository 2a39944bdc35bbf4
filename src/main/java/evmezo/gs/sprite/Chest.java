/*
 * Keeps all of Object's behaviour: it adds no movement or animation, and its pullBackGold override
 * only calls the superclass.
 */
package evmezo.gs.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Chest extends Object {

	public Chest(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int pGold,
			float pValue, String lable) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, pGold, pValue, lable);

	}

	/**
	 * Unlike the moving sprites, it has no patrol or animation to stop when pulled.
	 */
	@Override
	public void pullBackGold(float touchX, float touchY, float goldX,
			float goldY, boolean moveX) {
		super.pullBackGold(touchX, touchY, goldX, goldY, moveX);
	}
}
