/*
 * Draws a five-heart lives panel and keeps it in step with the global counters in Share. Hearts
 * below Share.Turn show tile 0 (full), the rest tile 1. The first empty heart carries a text with
 * the minutes left until the next life (Share.CountHeart). The constructor builds everything and
 * registers the touch areas on the map HUD. Update is meant to be polled every frame and redraws
 * only when the globals change. The add button starts a purchase, and the PayBilling or
 * exceptionBilling callbacks then restore touch and the billing flag.
 */
package elranix.Entity;

import com.pritevia.goldminersaga.GameActivity;

import net.calvevik.billing.items.Passport;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.MapScene;
import evmezo.gs.sprite.sHeart;

import elranix.gs.game.Listener.getlivebillingListener;
import elranix.gs.model.Record;
import elranix.gs.model.Share;

public class Heart extends Entity implements getlivebillingListener {

	/**
	 * Snapshots of the Share globals; Update compares them with the live values to decide whether
	 * to redraw.
	 */
	private int countheart = Share.CountHeart;
	private int turn = Share.Turn;
	/**
	 * Index of the heart whose countdown text is showing; stays -1 when every heart is full at
	 * construction, and Update checks for that.
	 */
	private int currTime = -1;
	/**
	 * Background is centred vertically on the screen; all hearts and the add button are its
	 * children.
	 */
	private Sprite sBg = new Sprite(0, Share.height / 2
			- ResourcesManager.getInstance().frame_heart_region.getHeight()
			/ 2F, ResourcesManager.getInstance().frame_heart_region,
			ResourcesManager.getInstance().vbom);
	private sHeart ahear[] = new sHeart[5];
	private Text tvTime[] = new Text[5];
	private Sprite sAdd;
	/**
	 * Centred x of a countdown text; every text starts as "0" on the same heart region, so the
	 * value is the same for each heart and Update reuses it.
	 */
	private float x; // for position text

	public Heart() {

		for (int i = 0; i < 5; i++) {
			// Hearts stack upward from y 220 in steps of 45: heart 0 at 220, heart 4 at 40.
			ahear[i] = new sHeart(5, 220 - i * 45,
					ResourcesManager.getInstance().heart_region,
					ResourcesManager.getInstance().vbom, i) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						setScale(1.03F);
						break;
					case TouchEvent.ACTION_UP:
						if (istouch) {
							this.setScale(1);

							// Releasing a heart only shows a toast, either "Full lives" or the
							// minutes left from Share.CountHeart.
							if (Share.Turn == 5) {
								GameActivity.getInstance()
										.showMyToast("Full lives");
							} else {
								GameActivity
										.getInstance()
										.showMyToast(
												"Add new live in "
														+ Share.CountHeart
														+ " minutes.");
							}

						}
						break;
					}
					return true;
				}

			};

			// Sits 13 px above its heart in the heart's own coordinates; room for 3 characters.
			tvTime[i] = new Text(
					0,
					-ahear[i].getHeight() - 13,
					ResourcesManager.getInstance().fonttime,
					"0" ,3,
					ResourcesManager.getInstance().vbom);

			// Centres the text over the heart, nudged 2 px left.
			tvTime[i].setX(ahear[i].getWidth() / 2F - tvTime[i].getWidth() / 2F
					- 2F);

			// for position text 10m,5m...
			x = tvTime[i].getX();

			// Same fill rule as Update: with Share.Turn = 3, hearts 0–2 are full and 3–4 empty,
			// and only heart 3 shows the countdown.
			if (i < Share.Turn) {
				tvTime[i].setVisible(false);
			} else {
				ahear[i].setCurrentTileIndex(1);
				tvTime[i].setVisible(false);
				if (i == Share.Turn) {
					currTime = i;
					tvTime[i].setVisible(true);
					tvTime[i].setText(Integer.toString(Share.CountHeart));
					// Two-digit counts are wider, so the text shifts left by a quarter of its new
					// width to stay centred.
					if(Share.CountHeart >= 10) { // for countheart >= 10
						tvTime[i].setX(tvTime[i].getX() - tvTime[i].getWidth()/4F);
					}

				}
			}

			ahear[i].attachChild(tvTime[i]);

			// attach view
			sBg.attachChild(ahear[i]);
		}

		// Add button sits at the right edge of the background, 2 px above its top.
		sAdd = new Sprite(sBg.getWidth()
				- ResourcesManager.getInstance().add_heart_region.getWidth(),
				-2, ResourcesManager.getInstance().add_heart_region,
				ResourcesManager.getInstance().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.03F);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						this.setScale(1);

						// The purchase and toast calls run on the Android UI thread because this
						// handler runs on the engine's thread.
						Share.activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// isBilling works as a single-purchase gate: it is cleared here
								// and set again only by PayBilling or exceptionBilling, so a
								// second tap while a purchase is pending gets the "not supported"
								// toast.
								if (ResourcesManager.getInstance().isBilling) {
									ResourcesManager.getInstance().isBilling = false;

									// Touches stay unregistered until a billing callback calls
									// OnTouch again.
									OnUnTouch();
									Passport.SKU = "goldminer_5heart_099";
									GameActivity.getInstance().purchaseItem(
											Passport.SKU);
									GameActivity.getInstance()
											.setLiveBilling(Heart.this);
								} else {
									GameActivity.getInstance().showMyToast(
											"Device not support!");
								}

							}
						});
					}
					break;
				}
				// Returns false, so the touch is not consumed here and can reach other touch
				// areas.
				return false;
			}

		};

		sBg.attachChild(sAdd);

		attachChild(sBg);
		OnTouch();
	}

	/**
	 * Registers the add button and all five hearts; needs MapScene's instance and its cameraHUD to
	 * exist.
	 */
	private void OnTouch() {
		MapScene.getInstace().cameraHUD.registerTouchArea(sAdd);
		for (int i = 0; i < 5; i++) {
			MapScene.getInstace().cameraHUD.registerTouchArea(ahear[i]);
		}
	}

	public void OnUnTouch() {
		MapScene.getInstace().cameraHUD.unregisterTouchArea(sAdd);
		for (int i = 0; i < 5; i++) {
			MapScene.getInstace().cameraHUD.unregisterTouchArea(ahear[i]);
		}
	}

	/**
	 * Reacts only to a drop in CountHeart (refreshes the visible countdown) or a rise in Turn
	 * (repaints every heart and moves the countdown to the first empty one).
	 */
	public void Update(float pSecondsElapsed) {

		if (this.countheart > Share.CountHeart) {
			this.countheart = Share.CountHeart;

			if (currTime >= 0) {
				tvTime[currTime].setText(Integer.toString(Share.CountHeart));
				if(Share.CountHeart >= 10) { // for countheart >= 10
					tvTime[currTime].setX(x - tvTime[currTime].getWidth()/4F);
				} else {
					tvTime[currTime].setX(x);
				}
			}
		}

		// Example: Turn goes from 2 to 3, so heart 2 turns full and heart 3 becomes the countdown
		// heart.
		if (this.turn < Share.Turn) {
			this.turn = Share.Turn;
			this.countheart = Share.CountHeart;

			for (int i = 0; i < 5; i++) {
				if (i < Share.Turn) {
					tvTime[i].setVisible(false);
					ahear[i].setCurrentTileIndex(0);
				} else {
					ahear[i].setCurrentTileIndex(1);
					tvTime[i].setVisible(false);
					if (i == Share.Turn) {
						currTime = i;
						tvTime[i].setVisible(true);
						tvTime[i].setText(Integer.toString(Share.CountHeart));
						
						if(Share.CountHeart >= 10) { // for countheart >= 10
							tvTime[i].setX(x - tvTime[i].getWidth()/4F);
						} else {
							tvTime[i].setX(x);
						}

					}
				}
			}
		}
	}

	/**
	 * Successful purchase: fills all five lives, resets the countdown and saves the turn count
	 * under Record.rTurn.
	 */
	@Override
	public void PayBilling() {

		OnTouch();
		GameActivity.getInstance().showMyToast("Buy lives success");
		ResourcesManager.getInstance().isBilling = true;
		Share.Turn = 5; // add turn of lives
		Share.CountHeart = 0;
		Share.editSpKeep.putInt(Record.rTurn, Share.Turn);
		Share.editSpKeep.commit();
		GameActivity.getInstance().showMyToast("Add 5 lives.");

	}

	/**
	 * Failed purchase: only gives touch back and reopens the billing gate.
	 */
	@Override
	public void exceptionBilling() {
		OnTouch();
		GameActivity.getInstance().showMyToast("Buy lives Failure");
		ResourcesManager.getInstance().isBilling = true;
	}

}
