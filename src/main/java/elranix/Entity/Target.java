/*
 * Builds a level-start panel onto the given bag sprite, showing the level number, 0 to 3 lit
 * stars, the gold text, four item icons with counts read from Item, and a play button. Touching an
 * item icon plays a sound, disposes the map scene and loads the shop scene at once. The play
 * button only raises a flag, which the owner's later call to Update consumes to close the dialog
 * and switch to the loading scene. Touch areas are registered on the map scene's HUD when the
 * panel is built and stay there until OnUnTouch is called.
 */
package elranix.Entity;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.scene.MapScene;
import evmezo.gs.sprite.bag.TargetBag;
import evmezo.gs.util.Item;

public class Target extends Entity {
	/**
	 * init() is called at the start of the constructor, before the four readItemSP calls that fill
	 * the item count texts.
	 */
	Item item = new Item();
	private TargetBag target;
	/**
	 * Raised by the play button's touch handler and cleared by Update, so each press triggers the
	 * scene switch at most once.
	 */
	private boolean isPlay = false;
	private Sprite tvLevel;
	private Text tvNumLevel, tvNumScore, tvNumBang, tvNumTvT, tvNumTime,
			tvNumPower;
	private AnimatedSprite aStar1, aStar2, aStar3;
	private Sprite bgScore;
	private AnimatedSprite aBang, aTvT, aTime, aPower;
	private Sprite btnPlay;

	/**
	 * Every sprite and text is attached to bag, not to this entity. A star value of 1, 2 or 3
	 * lights that many stars, and any other value (0, negative, above 3) leaves all three unlit.
	 */
	public Target(TargetBag target, Sprite bag, int level, String gold, int star) {
		this.target = target;
		item.init();
		tvLevel = new Sprite(66, 55, ResourcesManager.getInstance().tvlevel_target_region,
				ResourcesManager.getInstance().vbom);

		tvNumLevel = new Text(215, 55, ResourcesManager.getInstance().fontLevel, Integer
				.toString(level), 30, ResourcesManager.getInstance().vbom);
		// Lifts the text by half its height plus 2; for a text 40 high, y goes from 55 to 55 - 20
		// - 2 = 33.
		tvNumLevel.setY(tvNumLevel.getY() - tvNumLevel.getHeight() / 2 - 2);

		tvNumScore = new Text(115, 212, ResourcesManager.getInstance().fontScore, gold, 30,
				ResourcesManager.getInstance().vbom);
		// Here the lift is a quarter of the height plus 3, so a text 40 high moves from 212 to
		// 199.
		tvNumScore.setY(tvNumScore.getY() - tvNumScore.getHeight() / 4 - 3);

		tvNumBang = new Text(88, 300, ResourcesManager.getInstance().fontNumItem, "0", 30,
				ResourcesManager.getInstance().vbom);
		// The offset is taken while the text is still "0", before setText puts in the real count.
		tvNumBang.setY(tvNumBang.getY() - tvNumBang.getHeight() / 4 - 8);
		tvNumBang.setText(Integer.toString(item.readItemSP1()));
		tvNumTvT = new Text(153, 300, ResourcesManager.getInstance().fontNumItem, "0", 30,
				ResourcesManager.getInstance().vbom);
		tvNumTvT.setY(tvNumTvT.getY() - tvNumTvT.getHeight() / 4 - 8);
		tvNumTvT.setText(Integer.toString(item.readItemSP2()));
		tvNumTime = new Text(220, 300, ResourcesManager.getInstance().fontNumItem, "0", 30,
				ResourcesManager.getInstance().vbom);
		tvNumTime.setY(tvNumTime.getY() - tvNumTime.getHeight() / 4 - 8);
		tvNumTime.setText(Integer.toString(item.readItemSP3()));
		tvNumPower = new Text(288, 300, ResourcesManager.getInstance().fontNumItem, "0", 30,
				ResourcesManager.getInstance().vbom);
		tvNumPower.setY(tvNumPower.getY() - tvNumPower.getHeight() / 4 - 8);
		tvNumPower.setText(Integer.toString(item.readItemSP4()));
		// Every star starts on tile 1 (unlit), and the branch below switches the earned ones to
		// tile 0.
		aStar1 = new AnimatedSprite(93, 109, ResourcesManager.getInstance().star_region,
				ResourcesManager.getInstance().vbom);
		aStar1.setCurrentTileIndex(1);
		aStar2 = new AnimatedSprite(155, 98, ResourcesManager.getInstance().star_region,
				ResourcesManager.getInstance().vbom);
		aStar2.setCurrentTileIndex(1);
		aStar3 = new AnimatedSprite(215, 109, ResourcesManager.getInstance().star_region,
				ResourcesManager.getInstance().vbom);
		aStar3.setCurrentTileIndex(1);
		if (star == 1)
			aStar1.setCurrentTileIndex(0);
		else if (star == 2) {
			aStar1.setCurrentTileIndex(0);
			aStar2.setCurrentTileIndex(0);
		} else if (star == 3) {
			aStar1.setCurrentTileIndex(0);
			aStar2.setCurrentTileIndex(0);
			aStar3.setCurrentTileIndex(0);
		}

		bgScore = new Sprite(107, 180, ResourcesManager.getInstance().bgarget_region,
				ResourcesManager.getInstance().vbom);
		// All four item icons share this handler and differ only in position and tile index (2, 0,
		// 1, 3). Only ACTION_DOWN opens the shop, so the move and up events of the same touch do
		// nothing here.
		aBang = new AnimatedSprite(44, 270, ResourcesManager.getInstance().item_region,
				ResourcesManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					MapScene.getInstace().sound.playMusic(1);
					MapScene.getInstace().disposeScene();
					SceneManager.getInstance().loadShopScene(
							ResourcesManager.getInstance().engine);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		aBang.setCurrentTileIndex(2);
		aTvT = new AnimatedSprite(112, 270, ResourcesManager.getInstance().item_region,
				ResourcesManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					MapScene.getInstace().sound.playMusic(1);
					MapScene.getInstace().disposeScene();
					SceneManager.getInstance().loadShopScene(
							ResourcesManager.getInstance().engine);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		aTvT.setCurrentTileIndex(0);
		aTime = new AnimatedSprite(178, 270, ResourcesManager.getInstance().item_region,
				ResourcesManager.getInstance().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					MapScene.getInstace().sound.playMusic(1);
					MapScene.getInstace().disposeScene();
					SceneManager.getInstance().loadShopScene(
							ResourcesManager.getInstance().engine);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		aTime.setCurrentTileIndex(1);
		aPower = new AnimatedSprite(246, 270, ResourcesManager.getInstance().item_region,
				ResourcesManager.getInstance().vbom)
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					MapScene.getInstace().sound.playMusic(1);
					MapScene.getInstace().disposeScene();
					SceneManager.getInstance().loadShopScene(
							ResourcesManager.getInstance().engine);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		aPower.setCurrentTileIndex(3);
		// Unlike the item icons, this handler does not check the action, so down, move and up all
		// set the flag. The actual switch waits until Update runs.
		btnPlay = new Sprite(100, 345, ResourcesManager.getInstance().btnplay_region,
				ResourcesManager.getInstance().vbom)
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				isPlay = true;
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		// In AndEngine, children attached later are drawn on top. bgScore therefore covers the
		// stars, and the texts attached last appear above every icon.
		bag.attachChild(tvLevel);

		bag.attachChild(aStar1);
		bag.attachChild(aStar2);
		bag.attachChild(aStar3);
		bag.attachChild(bgScore);
		bag.attachChild(aBang);
		bag.attachChild(aTvT);
		bag.attachChild(aTime);
		bag.attachChild(aPower);
		bag.attachChild(btnPlay);

		bag.attachChild(tvNumLevel);
		bag.attachChild(tvNumScore);
		bag.attachChild(tvNumBang);
		bag.attachChild(tvNumTvT);
		bag.attachChild(tvNumTime);
		bag.attachChild(tvNumPower);
		// Without this registration the onAreaTouched overrides above never receive events.
		OnTouch();
	}

	/**
	 * Meant to be polled from an update loop. It does nothing until the play button has been
	 * touched, then runs the switch once and clears the flag.
	 */
	public void Update() {
		if (isPlay) {
			isPlay = false;
			target.disableDialog();
			SceneManager.getInstance().createLoadScene();
			MapScene.getInstace().detackHUD();
		}
	}

	/**
	 * The areas go on the map scene's cameraHUD, so they keep receiving touches until OnUnTouch
	 * removes them.
	 */
	private void OnTouch() {
		MapScene.getInstace().cameraHUD.registerTouchArea(btnPlay);
		MapScene.getInstace().cameraHUD.registerTouchArea(aBang);
		MapScene.getInstace().cameraHUD.registerTouchArea(aTvT);
		MapScene.getInstace().cameraHUD.registerTouchArea(aTime);
		MapScene.getInstace().cameraHUD.registerTouchArea(aPower);
	}

	/**
	 * Removes the same five touch areas that OnTouch registered. Nothing in this class calls it,
	 * so the owner must.
	 */
	public void OnUnTouch() {
		MapScene.getInstace().cameraHUD.unregisterTouchArea(btnPlay);
		MapScene.getInstace().cameraHUD.unregisterTouchArea(aBang);
		MapScene.getInstace().cameraHUD.unregisterTouchArea(aTvT);
		MapScene.getInstace().cameraHUD.unregisterTouchArea(aTime);
		MapScene.getInstace().cameraHUD.unregisterTouchArea(aPower);
	}

}
