/*
 * Slides a settings panel onto the main menu with effect and music volume sliders, a logout button
 * and a close button, all registered as touch areas on MainMenuScene. The constructor shows the
 * banner ad, loads the saved volumes and starts a chain of path animations through slide, whose
 * finish callback runs the next step by its step code. The close button only responds once the
 * slide-in chain sets isTouch. Closing saves both volumes and starts the slide-out, whose last
 * step waits 0.1 s, unregisters the touch areas, clears isSettingShow and rebuilds the menu.
 */
package evmezo.gs.sprite.bag;

import android.content.Context;

import com.facebook.Session;
import com.pritevia.goldminersaga.GameActivity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.MainMenuScene;
import evmezo.gs.sound.SoundGame;

import elranix.gs.model.Share;

public class SettingBag extends AnimatedSprite {
	SoundGame sound;
	SequenceEntityModifier entityModifier;
	AnimatedSprite bag;
	AnimatedSprite thub1;
	AnimatedSprite effectSlider;
	AnimatedSprite musicSlider;
	AnimatedSprite thub2;
	/**
	 * Effect and music volumes range from 0 to 1. A thumb's x inside its 228 px track is volume *
	 * 228, so a volume of 0.5 puts the thumb at x 114.
	 */
	float xVolume;
	float yVolume;
	public boolean isTouch;
	AnimatedSprite logout;
	AnimatedSprite thoat;

	public SettingBag(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		GameActivity.getInstance().ads.showBanner();
		SoundGame.init();
		xVolume = SoundGame.readEffectSP();
		yVolume = SoundGame.readSoundSP();
		// Step 0 is a 0.7 s move to 90 px right of the centred x. It is followed by a 0.3 s settle
		// back to centre (step 4), which enables the close button.
		slide(0, 400 - getWidth() / 2 + 90, getY(), 0.7f);
		isTouch = false;
		// Stays true while the panel is open; step 3 of slide clears it.
		MainMenuScene.getInstace().isSettingShow = true;

		logout = new AnimatedSprite(174, 177,
				ResourcesManager.getInstance().textureRegionLogout,
				pVertexBufferObjectManager) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				// A press enlarges the button by 3 percent. A release restores its size and, if
				// the user is logged in, logs out. Returning true consumes every action on this
				// area.
				case TouchEvent.ACTION_DOWN:
					setScale(1.03f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1);
						if (Share.isLogin) {
							// The game logout and the Facebook session calls run on the Android UI
							// thread, not on the engine thread that delivers touches.
							Share.activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									GameActivity.getInstance().logout(
											Share.player.userID);
									callFacebookLogout(Share.activity);
								}
							});
						}
					}

					break;

				default:
					break;
				}
				return true;
			}
		};
		thoat = new AnimatedSprite(414, -10,
				ResourcesManager.getInstance().cancelregion,
				pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Ignored until the slide-in finishes, when state 4 sets isTouch, and again once the
				// panel closes. This keeps a close animation from starting over another one.
				if (isTouch) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						// Cleared first so that further presses are ignored during the slide-out.
						isTouch = false;
						// save volumes and slide the panel out
						SoundGame.writeEffectSP(xVolume);
						SoundGame.writeSoundSP(yVolume);
						slide(2, SettingBag.this.getX() - 90,
								SettingBag.this.getY(), 0.3f);
					}
				}

				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		attachChild(logout);
		attachChild(thoat);
		MainMenuScene.getInstace().registerTouchArea(logout);
		MainMenuScene.getInstace().registerTouchArea(thoat);
		thub1 = new AnimatedSprite(xVolume * 228, -7,
				ResourcesManager.getInstance().textureRegionThumb,
				pVertexBufferObjectManager);
		effectSlider = new AnimatedSprite(172, 58,
				ResourcesManager.getInstance().textureRegionSeekBar1,
				pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// The thumb follows the finger with a 10 px offset, and the volume is derived from
				// the thumb's new x and then clamped. A touch at x 124 puts the thumb at 114,
				// giving 0.5; a touch at x 5 gives -5 / 228, which is clamped to 0.
				thub1.setPosition(pTouchAreaLocalX - 10, thub1.getY());
				xVolume = thub1.getX() / 228;
				if (xVolume < 0)
					xVolume = 0;
				if (xVolume > 1)
					xVolume = 1;
				// The volume applies immediately, but it is only written to storage when the close
				// button is pressed.
				MainMenuScene.getInstace().sound.setEffectVolume(xVolume);
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		effectSlider.attachChild(thub1);
		attachChild(effectSlider);
		MainMenuScene.getInstace().registerTouchArea(effectSlider);

		thub2 = new AnimatedSprite(yVolume * 228, -7,
				ResourcesManager.getInstance().textureRegionThumb,
				pVertexBufferObjectManager);
		musicSlider = new AnimatedSprite(172, 118,
				ResourcesManager.getInstance().textureRegionSeekBar1,
				pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Same mapping as the effect slider, applied to music volume.
				thub2.setPosition(pTouchAreaLocalX - 10, thub2.getY());
				yVolume = thub2.getX() / 228;
				if (yVolume < 0)
					yVolume = 0;
				if (yVolume > 1)
					yVolume = 1;
				MainMenuScene.getInstace().sound.setMusicVolume(yVolume);
				System.out.println(yVolume);
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		musicSlider.attachChild(thub2);
		attachChild(musicSlider);
		MainMenuScene.getInstace().registerTouchArea(musicSlider);

	}

	/**
	 * Moves the panel from its current position to (toX, toY) over time seconds. value picks the
	 * follow-up step: 0 settles in and then runs 4, 4 enables the close button, and 2 backs off 90
	 * px left and then runs 3, which slides off to x 800.
	 */
	public void slide(final int value, float toX, float toY, float time) {
		entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						switch (value) {
						case 0:
							slide(4, 400 - getWidth() / 2,
									SettingBag.this.getY(), 0.3f);
							break;
						case 2:

							// Step 2 ends 90 px left of where the panel started. Step 3 then
							// slides it off to x 800 over 0.8 s.
							slide(3, 800, getY(), 0.8f);

							break;
						case 4:
							isTouch = true;
							break;
						case 3:
							// Step 3 delays the teardown by 0.1 s using a one-shot timer
							// registered on this sprite.
							SettingBag.this.registerUpdateHandler(new TimerHandler(
									0.1f, false, new ITimerCallback() {

										@Override
										public void onTimePassed(
												TimerHandler pTimerHandler) {
											MainMenuScene.getInstace().unregisterTouchArea(
													effectSlider);
											MainMenuScene.getInstace().unregisterTouchArea(
													musicSlider);
											MainMenuScene.getInstace().unregisterTouchArea(
													thoat);
											MainMenuScene.getInstace().unregisterTouchArea(
													logout);
											MainMenuScene.getInstace().isSettingShow = false;
											MainMenuScene.getInstace().menuChildScene.detachChildren();
											MainMenuScene.getInstace().creatMenu();
										}
									}));

							break;

						default:
							break;
						}

					}

				}, new PathModifier(time, new PathModifier.Path(2).to(getX(), getY()).to(
						toX, toY)));
		registerEntityModifier(entityModifier);
	}

	/**
	 * If the active Facebook session is open, closes it and clears its token. If there is no
	 * active session, one is created for the context, made active and closed the same way. A toast
	 * appears in both of these cases. An active session that is already closed is left alone, with
	 * no toast.
	 */
	public static void callFacebookLogout(Context context) {
		Session session = Session.getActiveSession();

		if (session != null) {
			if (!session.isClosed()) {
				session.closeAndClearTokenInformation();
				GameActivity.getInstance().toastOnUIThread("Tho\u00e1t th\u00e0nh c\u00f4ng!!");
			}
		} else {
			session = new Session(context);
			Session.setActiveSession(session);
			session.closeAndClearTokenInformation();
			GameActivity.getInstance().toastOnUIThread("Tho\u00e1t th\u00e0nh c\u00f4ng!!");
		}
	}
}
