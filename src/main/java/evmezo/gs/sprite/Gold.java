/*
 * Adds a burst effect when gold is pulled. On top of the superclass pull, it attaches a border
 * sprite that grows and fades. The border then removes itself once its scale modifier ends.
 */
package evmezo.gs.sprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.manager.ResourcesManager;

public class Gold extends Object {
	VertexBufferObjectManager vbom;
	AnimatedSprite border;

	public Gold(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int pGold,
			float pValue, String pLabel) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, pGold, pValue, pLabel);
		this.vbom = pVertexBufferObjectManager;
	}

	@Override
	public void pullBackGold(float touchX, float touchY, float goldX,
			float goldY, boolean moveX) {
		super.pullBackGold(touchX, touchY, goldX, goldY, moveX);
		// The border is a child placed at 0,0 in this sprite's local space and sized to match it.
		// Each call makes a new one and stores it in the same field.
		border = new AnimatedSprite(0, 0, getWidth(), getHeight(),
				ResourcesManager.getInstance().mBorderRegion, vbom);
		// Over 0.5 s the border scales from 1 to 2.5 about the centre of this sprite. When the
		// sequence finishes, the listener detaches the border.
		border.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						// The border is detached from this sprite, its parent.
						detachChild(border);

					}
				}, new ScaleAtModifier(0.5f, 1, 2.5f, getWidth() / 2f,
						getHeight() / 2f)));
		// Alpha goes from 5 to 0 over the same 0.5 s, in parallel with the scale.
		border.registerEntityModifier(new AlphaModifier(0.5f, 5, 0));

		attachChild(border);
	}

}
