/*
 * Slides a help sprite across the HUD in four one-second legs, then removes it and lets play
 * resume. The finish listener of each leg starts the next leg, and the value argument names the
 * stage. After the last leg, a 0.1-second timer clears GameSceneSingle's touch, dialog and help
 * flags, detaches the sprite and calls processGame with the first hook and line.
 */
package evmezo.gs.sprite.bag;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.scene.GameSceneSingle;

public class HelpBag extends AnimatedSprite {
	public HelpBag(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		// toX and toY are the target of each one-second slide. The first stop is 50 to the right
		// of the screen centre at x 400.
		slide(0, 400 - getWidth() / 2 + 50, getY(), 2);
	}

	/**
	 * Holds only the latest leg; each slide call replaces it.
	 */
	SequenceEntityModifier entityModifier;

	/**
	 * value selects what happens after this leg ends: 0 to 2 start the next leg, 3 ends the
	 * sequence, and anything else stops without cleanup.
	 */
	public void slide(final int value, float toX, float toY, int time) {
		entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						switch (value) {
						case 0:
							System.out.println(0);
							// With a width of 200, the legs stop at x 350, then 280, then 250, and
							// finally at 800, which is off the right edge.
							slide(1, getX() - 70, getY(), 3);
							break;
						case 1:
							System.out.println(1);
							slide(2, getX() - 30, getY(), 3);
							break;
						case 2:
							System.out.println(2);
							slide(3, 800, getY(), 2);
							break;
						case 3:
							System.out.println(3);
							// Cleanup is delayed one timer tick instead of detaching the sprite
							// inside its own modifier callback.
							registerUpdateHandler(new TimerHandler(0.1f, false,
									new ITimerCallback() {

										@Override
										public void onTimePassed(
												TimerHandler pTimerHandler) {
											GameSceneSingle.getInstace().isTouch = false;
											GameSceneSingle.getInstace().isShowDialog = false;
											GameSceneSingle.getInstace().isShowHelp = false;
											GameSceneSingle.getInstace().sceneHUD
													.detachChild(HelpBag.this);
											GameSceneSingle
													.getInstace()
													.processGame(
															GameSceneSingle
																	.getInstace().hook1,
															GameSceneSingle
																	.getInstace().line1);

										}
									}));

							break;
						default:
							break;
						}

					}
				}, new PathModifier(1.0f, new PathModifier.Path(2).to(getX(), getY()).to(
						toX, toY)));
		registerEntityModifier(entityModifier);
	}
}
