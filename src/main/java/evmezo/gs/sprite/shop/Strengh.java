/*
 * A HUD button that spends and refunds a stored "power" count. A touch is accepted only when the
 * scene is idle and power is above zero. It then takes one power, saves the count in item slot 4,
 * sets the scene's inPower flag and plays a short growing effect at the miner's position. moveText
 * runs the opposite path: it flies this sprite to a point, and when it lands it clears one gold
 * entry, returns the hook and miner to their normal state, and gives back one power. All
 * coordination goes through static and singleton state on GameSceneSingle, so the flags checked in
 * onAreaTouched are the same ones moveText resets.
 */
package evmezo.gs.sprite.shop;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.sprite.Hook;

public class Strengh extends AnimatedSprite implements
		ITouchArea {
	/**
	 * Effect sprite made on each accepted touch; the finish listener detaches whatever this field
	 * points to when the scale animation ends.
	 */
	AnimatedSprite sucmanh;
	Line line;
	Hook hook;

	public Strengh(float pX, float pY, float w, float h,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Line line,
			Hook hook) {
		super(pX, pY, w, h, pTiledTextureRegion, pVertexBufferObjectManager);
		this.line = line;
		this.hook = hook;

	}

	/**
	 * Moves the sprite over 1 second along three points: its current spot, then (300, y), then (x,
	 * y). value is an index into GameSceneSingle.arrayGolds, and that entry is removed when the
	 * move finishes.
	 */
	public void moveText(float x, float y, final int value) {
		SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							final IModifier<IEntity> pModifier,
							final IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							final IModifier<IEntity> pEntityModifier,
							final IEntity pEntity) {
						// The gold is detached from the scene and its slot set to null, so the
						// index stays in place but holds no entity any more.
						GameSceneSingle.getInstace().detachChild(
								GameSceneSingle.arrayGolds.get(value));
						GameSceneSingle.arrayGolds.set(value, null);
						GameSceneSingle.sceneHUD.detachChild(Strengh.this);
						// Clearing isPull before re-enabling touch and calling waitingThrowHook
						// returns the hook cycle to its throwable state. The hook is shown,
						// retracted and set rotating in that order.
						GameSceneSingle.getInstace().isPull = false;
						hook.setVisible(true);
						hook.unPullHook();
						hook.Rotate();
						GameSceneSingle.miner.stopAnimation();
						if (GameSceneSingle.isMinerRunning) {
							GameSceneSingle.miner.MinerRun();
						}
						GameSceneSingle.pullGold = false;
						GameSceneSingle.getInstace().isTouch = true;
						GameSceneSingle.getInstace().waitingThrowHook(hook);
						
						// Mirror of the decrement in onAreaTouched: the count rises by one, is
						// saved to item slot 4 and is shown on the counter, for example 2 becomes
						// 3.
						GameSceneSingle.power++;
						GameSceneSingle.item.writeItemSP4(GameSceneSingle.power);
						GameSceneSingle.tvCountStreng.setText(GameSceneSingle.power);

					}
				}, new PathModifier(1.0f, new PathModifier.Path(3).to(getX(), getY())
						.to(300, y).to(x, y)));
		this.registerEntityModifier(entityModifier);

	}

	@Override
	public boolean onAreaTouched(final TouchEvent pTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Every scene flag listed must be false and power must be positive. With power 0, a touch
		// only reaches the superclass call below.
		if (!GameSceneSingle.getInstace().inPower
				&& !GameSceneSingle.getInstace().isEndGame
				&& !GameSceneSingle.getInstace().isPull
				&& !GameSceneSingle.getInstace().isFling
				&& !GameSceneSingle.pullGold && GameSceneSingle.power > 0) {
			this.setScale(1);
			GameSceneSingle.getInstace().sound.playMusic(3);
			// The count is saved right after the decrement, so the stored item4 value and the
			// on-screen counter match before the effect starts.
			GameSceneSingle.power--;
			GameSceneSingle.item.writeItemSP4(GameSceneSingle.power);
			GameSceneSingle.getInstace().inPower = true;
			GameSceneSingle.tvCountStreng.setText(GameSceneSingle.power);
			// The effect is placed at the miner's x, with y at the bottom edge of the miner (its y
			// plus its height).
			sucmanh = new AnimatedSprite(GameSceneSingle.getInstace().miner
					.getX(), GameSceneSingle.getInstace().miner.getY()
					+ GameSceneSingle.getInstace().miner.getHeight(),
					ResourcesManager.getInstance().mPowerRegion,
					ResourcesManager.getInstance().vbom);
			GameSceneSingle.getInstace().sceneHUD.attachChild(sucmanh);
			// Grows from scale 0 to 1.4 over 1 second, then detaches itself from the HUD in the
			// finish listener.
			sucmanh.registerEntityModifier(new SequenceEntityModifier(
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(
								final IModifier<IEntity> pModifier,
								final IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								final IModifier<IEntity> pEntityModifier,
								final IEntity pEntity) {
							GameSceneSingle.sceneHUD.detachChild(sucmanh);
						}
					}, new ScaleModifier(1, 0, 1.4f)));

		}
		// The superclass result is returned whether or not the touch was accepted.
		return super
				.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
