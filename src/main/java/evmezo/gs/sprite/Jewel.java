/*
 * A pullable item whose sprite tile is picked by the constructor's value argument. When it is
 * pulled back, it runs the inherited pull logic and then attaches a star particle effect centred
 * on itself, so the effect moves with the item.
 */
package evmezo.gs.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.particle.ParticleSystem;

public class Jewel extends Object {

	VertexBufferObjectManager vbom;
	
	@Override
	public void pullBackGold(float rX, float rY, float endX, float endY, boolean isSpeedBig){
		super.pullBackGold(rX, rY, endX, endY, isSpeedBig);
		ParticleSystem effect = new ParticleSystem(getWidth()/2, getHeight()/2, ResourcesManager.getInstance().mStarRegion, vbom);
		attachChild(effect);
	}
	
	public Jewel(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int gold,
			float speed, String type, int value) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, gold, speed, type);
		// Kept so that pullBackGold can build the particle system later with the same buffer
		// manager.
		vbom = pVertexBufferObjectManager;
		setCurrentTileIndex(value);
	}

}
