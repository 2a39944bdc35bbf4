/*
 * Builds the end-of-level results panel: a left half and a right half slide in from the screen
 * edges. The left half shows the level's earned money with a gold icon, and the right half shows
 * the payout adjusted by the star count. When the left half lands, the stars, the pass or lose
 * banner and three HUD buttons appear; menu and play save gold, level and pass state before
 * changing scenes, and replay goes to the shop. When the right half lands, a rate prompt may open
 * on the UI thread. The text and icon sprites are static, so AnimationMoney acts on the panel
 * built last.
 */
package evmezo.gs.sprite.bag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pritevia.goldminersaga.GameActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.particle.ParticleSystem;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.text.MoneyText;

import elranix.gs.model.Share;

public class EndBag extends AnimatedSprite {

	/**
	 * Sized to the star count in the constructor but filled only when the left half finishes
	 * sliding in.
	 */
	AnimatedSprite[] stars;
	/**
	 * Static and reassigned by each constructor, so they always refer to the newest panel;
	 * AnimationMoney relies on that.
	 */
	static AnimatedSprite vang, tien, shareFB;
	static MoneyText muctieu, sotien;
	/**
	 * Local positions for up to three stars; star i takes entry i, and the middle star sits 10
	 * pixels higher than the outer two.
	 */
	public int vX[] = { 299, 375, 452 };
	public int vY[] = { 328, 318, 328 };
	/**
	 * Payout after the star bonus or penalty; menu and play add it to valueGold when saving.
	 */
	int myMoney;
	/**
	 * Guards AnimationMoney so its fades and slides start at most once per panel.
	 */
	static boolean checkStop = false;
	ITextureRegion mPartReg;
	long valueGold;

	public EndBag(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, String text,
			final int star, final int level, long valueGold, final long money,
			final boolean pass) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		// Cleared for every new panel because the flag is static and may still be set from the
		// previous result screen.
		checkStop = false;
		if (pass) {
			GameSceneSingle.getInstace().sound.playMusic(17);
		} else {
			GameSceneSingle.getInstace().sound.playMusic(18);
		}

		// With money 1000: 3 stars gives 500+1000=1500, 2 gives 1300, 1 gives 1150, and 0 gives
		// 1000-500=500. Any other star count leaves myMoney at 0.
		if (star == 3)
			myMoney = (int) ((int) (money * 0.5f) + money);
		else if (star == 2)
			myMoney = (int) ((int) (money * 0.3f) + money);
		else if (star == 1)
			myMoney = (int) ((int) (money * 0.15f) + money);
		else if (star == 0)
			myMoney = (int) (money - (int) (money * 0.5f));
		this.valueGold = valueGold;
		// The base path is a static setting of the factory, so it also applies to later asset
		// loads that do not set it again.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A 16 by 16 atlas holding particle.png as a single 1 by 1 tile, which is uploaded to the
		// GPU below.
		BitmapTextureAtlas mPart = new BitmapTextureAtlas(ResourcesManager
				.getInstance().activity.getTextureManager(), 16, 16,
				TextureOptions.BILINEAR);

		mPartReg = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mPart, ResourcesManager.getInstance()
						.activity, "particle.png", 0, 0, 1, 1);

		ResourcesManager.getInstance().engine.getTextureManager().loadTexture(
				mPart);
		stars = new AnimatedSprite[star];
		// The left half starts one panel width off the left edge at x -400, and the right half
		// starts at x 800; both slide to their rest positions.
		final AnimatedSprite left = new AnimatedSprite(-400, 0,
				ResourcesManager.getInstance().textureRegionLeft,
				pVertexBufferObjectManager);
		final AnimatedSprite right = new AnimatedSprite(800, 0,
				ResourcesManager.getInstance().textureRegionRight,
				pVertexBufferObjectManager);
		final AnimatedSprite result;
		if (pass) {
			result = new AnimatedSprite(168, 50,
					ResourcesManager.getInstance().textureRegionpass,
					pVertexBufferObjectManager);
		} else {
			result = new AnimatedSprite(168, 50,
					ResourcesManager.getInstance().textureRegionlost,
					pVertexBufferObjectManager);
		}

		// muctieu is shown on the left half and sotien on the right; their text is overwritten
		// after attaching, further down.
		muctieu = new MoneyText(216, 410,
				ResourcesManager.getInstance().font3, "$0", 55,
				pVertexBufferObjectManager, myMoney, true, 0);

		sotien = new MoneyText(54, 410,
				ResourcesManager.getInstance().font3, "$0", 55,
				pVertexBufferObjectManager, 0, false, myMoney);

		tien = new AnimatedSprite(116, 390,
				ResourcesManager.getInstance().textureRegionMoney,
				pVertexBufferObjectManager);

		shareFB = new AnimatedSprite(140, 390,
				ResourcesManager.getInstance().textureRegionShare,
				pVertexBufferObjectManager);
		vang = new AnimatedSprite(296, 410,
				ResourcesManager.getInstance().textureRegionGold2,
				pVertexBufferObjectManager);
		// The listener fires when the path modifier in this sequence ends, once the left half
		// reaches x 0.
		final SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier,
							IEntity pEntity) {
						for (int i = 0; i < star; i++) {
							stars[i] = new AnimatedSprite(vX[i], vY[i],
									ResourcesManager.getInstance().starregion,
									pVertexBufferObjectManager);
							attachChild(stars[i]);
							// Each star grows from scale 0 to 1 around its centre over 1.5
							// seconds, and it carries its own particle effect as a child.
							stars[i].registerEntityModifier(new ScaleAtModifier(
									1.5f, 0, 1.0f, stars[i].getWidth() / 2,
									stars[i].getHeight() / 2));
							stars[i]
									.attachChild(new ParticleSystem(
											0,
											0,
											ResourcesManager.getInstance().mStarRegion,
											pVertexBufferObjectManager));

						}

						// Attached after the stars, so the banner draws above them.
						attachChild(result);

						// The three buttons sit 70 pixels above the banner's bottom edge: menu is
						// 40 in from its left, play is centred (half width minus 38), and replay
						// is 118 in from its right.
						AnimatedSprite menu = new AnimatedSprite(result
								.getX() + 40, result.getY()
								+ result.getHeight() - 70,
								ResourcesManager.getInstance().textureRegionMenu,
								pVertexBufferObjectManager) {
							@Override
							public boolean onAreaTouched(
									TouchEvent pSceneTouchEvent,
									float pTouchAreaLocalX,
									float pTouchAreaLocalY) {
								// Acts on touch down only, so once per tap.
								if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
									// Saves the total gold, the level and the pass flag before
									// disposing the scene, while GameSceneSingle still holds them.
									GameSceneSingle.getInstace().goldSave
											.writeGoldSP(valueGold + myMoney);
									GameSceneSingle.getInstace().levelSP
											.writeGoldSP(level);
									GameSceneSingle.getInstace().levelSP
											.writeStateRun(pass);
									GameSceneSingle.getInstace().disposeScene();
									SceneManager.getInstance().loadMenuScene(
											ResourcesManager.getInstance().engine);
								}
								return super.onAreaTouched(pSceneTouchEvent,
										pTouchAreaLocalX, pTouchAreaLocalY);
							}
						};
						// The buttons go on the HUD, which the constructor cleared, rather than on
						// this sprite; they only respond after their touch areas are registered
						// below.
						GameSceneSingle.getInstace().sceneHUD.attachChild(menu);
						AnimatedSprite play = new AnimatedSprite(result
								.getX()
								+ result.getWidth() / 2 - 38, result.getY()
								+ result.getHeight() - 70,
								ResourcesManager.getInstance().textureRegionEndPlay,
								pVertexBufferObjectManager) {
							@Override
							public boolean onAreaTouched(
									TouchEvent pSceneTouchEvent,
									float pTouchAreaLocalX,
									float pTouchAreaLocalY) {
								if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
									// On a loss nothing is saved and the scene is not disposed
									// here; the map scene is loaded in both cases.
									if (pass) {
										GameSceneSingle.getInstace().goldSave
												.writeGoldSP(valueGold + myMoney);
										GameSceneSingle.getInstace().levelSP
												.writeGoldSP(level);
										GameSceneSingle.getInstace().levelSP
												.writeStateRun(pass);
										GameSceneSingle.getInstace().disposeScene();
									}
									SceneManager
											.getInstance()
											.loadMapScene(
													ResourcesManager.getInstance().engine);
								}
								return super.onAreaTouched(pSceneTouchEvent,
										pTouchAreaLocalX, pTouchAreaLocalY);
							}
						};
						GameSceneSingle.getInstace().sceneHUD.attachChild(play);
						AnimatedSprite replay = new AnimatedSprite(result
								.getX()
								+ result.getWidth() - 80 - 38, result.getY()
								+ result.getHeight() - 70,
								ResourcesManager.getInstance().textureRegionReplay,
								pVertexBufferObjectManager) {
							@Override
							public boolean onAreaTouched(
									TouchEvent pSceneTouchEvent,
									float pTouchAreaLocalX,
									float pTouchAreaLocalY) {
								if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
									// Replay disposes the game scene and then opens the shop
									// scene.
									GameSceneSingle.getInstace().disposeScene();
									SceneManager
											.getInstance()
											.loadShopScene(
													ResourcesManager.getInstance().engine);
								}

								return super.onAreaTouched(pSceneTouchEvent,
										pTouchAreaLocalX, pTouchAreaLocalY);
							}
						};
						GameSceneSingle.getInstace().sceneHUD
								.attachChild(replay);
						GameSceneSingle.getInstace().sceneHUD
								.registerTouchArea(play);
						GameSceneSingle.getInstace().sceneHUD
								.registerTouchArea(replay);
						GameSceneSingle.getInstace().sceneHUD
								.registerTouchArea(menu);

					}
				}, new PathModifier(1.0f, new PathModifier.Path(2).to(left.getX(),
						left.getY()).to(0, 0)));
		left.registerEntityModifier(entityModifier);
		final SequenceEntityModifier entityModifier1 = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier,
							IEntity pEntity) {
						// onModifierFinished runs on the engine's update thread, so building and
						// showing the Android dialog is posted to the UI thread.
						GameActivity.getInstance().runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// The prompt appears only when the stored count is exactly 3, read
								// with a default of 0.
								if(GameSceneSingle.getInstace().spCount.getInt("count", 0) == 3){
									final AlertDialog d = new AlertDialog.Builder(GameActivity.getInstance()).create();
									d.setTitle("Bạn có muốn bình chọn cho game!");
									d.setButton(AlertDialog.BUTTON_NEGATIVE, "Có", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// The negative button marks the rating as requested
											// and opens this app's store listing, built from the
											// package name.
											GameSceneSingle.getInstace().checkRate = true;
											GameActivity.getInstance().runOnUiThread(new Runnable() {
												@Override
												public void run() {
													GameActivity
															.getInstance()
															.startActivity(
																	new Intent(
																			Intent.ACTION_VIEW,
																			Uri.parse("https://play.google.com/store/apps/details?id="
																					+ Share.activity
																							.getPackageName())));
												}
											});
										}
									});
									// The positive button only closes the dialog.
									d.setButton(AlertDialog.BUTTON_POSITIVE, "Không", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											d.dismiss();
										}
									});
									d.show();
								}
								
							}
						});
						
					}
				}, new PathModifier(1.0f, new PathModifier.Path(2).to(right.getX(),
						right.getY()).to(400, 0)));
		right.registerEntityModifier(entityModifier1);

		// Clears the HUD before the share button goes on it; the end buttons are added later, when
		// the left slide finishes.
		GameSceneSingle.getInstace().sceneHUD.detachChildren();
		attachChild(left);
		left.attachChild(muctieu);
		// Replaces the "$0" placeholder with the plain number, without a currency sign.
		muctieu.setText("" + money);
		muctieu.setColor(Color.YELLOW);
		left.attachChild(vang);
		attachChild(right);
		right.attachChild(sotien);
		sotien.setText("" + myMoney);
		sotien.setColor(Color.YELLOW);
		right.attachChild(tien);
		// The share button is attached to the HUD, not to this panel, and is made touchable at
		// once, before either half has finished sliding.
		GameSceneSingle.getInstace().sceneHUD.attachChild(shareFB);
		GameSceneSingle.getInstace().sceneHUD.registerTouchArea(shareFB);
	}

	/**
	 * Fades out the left half's money text and gold icon in 0.2 seconds. It also slides the right
	 * half's amount 100 pixels left and its money icon 70 pixels left over 0.5 seconds.
	 */
	public static void AnimationMoney() {
		if (!checkStop) {
			checkStop = true;
			muctieu.registerEntityModifier(new AlphaModifier(0.2f, 1, 0));
			vang.registerEntityModifier(new AlphaModifier(0.2f, 1, 0));
			sotien.registerEntityModifier(new PathModifier(0.5f, new PathModifier.Path(2)
					.to(sotien.getX(), sotien.getY()).to(sotien.getX() - 100,
							sotien.getY())));
			tien.registerEntityModifier(new PathModifier(0.5f, new PathModifier.Path(2).to(
					tien.getX(), tien.getY()).to(
					tien.getX() - 70, tien.getY())));

		}

	}
}
