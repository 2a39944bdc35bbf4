/*
 * Object subclass that adds no behaviour; a Pearl is built and moved exactly as its base class,
 * with every argument passed straight through.
 */
package evmezo.gs.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Pearl extends Object{
	public Pearl(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int gold, float speed, String type) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager, gold, speed, type);
	}
	
}
