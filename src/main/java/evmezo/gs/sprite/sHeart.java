/*
 * Animated sprite that carries an integer fixed at construction, readable only through getI.
 */
package evmezo.gs.sprite;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class sHeart extends AnimatedSprite {
	private int i;
	public sHeart(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,int i) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.i = i;
	}
	public int getI(){
		return i;
	}

}
