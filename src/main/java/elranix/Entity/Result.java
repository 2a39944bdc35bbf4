/*
 * Builds the end-of-level result panel on the given bag sprite. It shows a win or lose banner, up
 * to three stars, the score, a coin reward that counts up, and buttons whose layout depends on the
 * outcome. A loss costs one life and may schedule the heart-refill alarm. The reward shrinks with
 * how often the level has been finished before, tracked through levelSP. OnUpdate must be called
 * each frame to run the count-up, and each button handler unregisters the buttons through
 * OnUnTouch before changing scene.
 */
package elranix.Entity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.pritevia.goldminersaga.GameActivity;

import java.util.Calendar;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.scene.GameSceneSingle;

import elranix.gs.model.Record;
import elranix.gs.model.Share;

public class Result extends Entity {

	private GameSceneSingle game;

	private boolean win;
	/**
	 * Amount currently shown in tvMoney; it rises toward myMoney in OnUpdate.
	 */
	private int currMoney;
	private boolean isAddMoney;
	/**
	 * Timestamps used to advance the coin counter at most once every 20 ms.
	 */
	private long T2;
	private long T1;

	private AnimatedSprite aLvWin;
	private AnimatedSprite aStar1;
	private AnimatedSprite aStar2;
	private AnimatedSprite aStar3;
	private int myMoney;
	private Sprite sBgScore;
	private Text tvNumScore;

	private Sprite sMoney;
	private Text tvMoney;

	private AnimatedSprite aNext;
	private AnimatedSprite aReset;
	private AnimatedSprite aMenu;
	private AnimatedSprite aShare;

	public Result(GameSceneSingle game, final Sprite bag, boolean win, int star,
			final int level, final long valueGold, long money) {
		this.game = game;

		this.win = win;
		currMoney = 0;
		isAddMoney = true;
		T1 = T2 = System.currentTimeMillis();

		if (win) {
			GameActivity.getInstance().ads.initInnner();
			GameSceneSingle.getInstace().sound.playMusic(17);
			ResourcesManager.getInstance().isNextGame = true;
		} else {
			GameSceneSingle.getInstace().sound.playMusic(18);

			// Turn never goes below zero; the new value is saved immediately, then the refill
			// countdown is checked.
			if (Share.Turn > 0) {
				Share.Turn--;
				Share.editSpKeep.putInt(Record.rTurn, Share.Turn);
				Share.editSpKeep.commit();
				initHeart();
			}

		}

		aLvWin = new AnimatedSprite(30, 10,
				ResourcesManager.getInstance().win_region,
				ResourcesManager.getInstance().vbom);
		if (win) {
			aLvWin.setCurrentTileIndex(0);
		} else {
			aLvWin.setCurrentTileIndex(1);
		}

		aStar1 = new AnimatedSprite(89, 171,
				ResourcesManager.getInstance().star_region,
				ResourcesManager.getInstance().vbom);
		// Every star starts empty (tile 1); on a win the first `star` of them turn filled (tile
		// 0). Any star value other than 1–3, and every loss, leaves all three empty.
		aStar1.setCurrentTileIndex(1);
		aStar2 = new AnimatedSprite(152, 163,
				ResourcesManager.getInstance().star_region,
				ResourcesManager.getInstance().vbom);
		aStar2.setCurrentTileIndex(1);
		aStar3 = new AnimatedSprite(208, 171,
				ResourcesManager.getInstance().star_region,
				ResourcesManager.getInstance().vbom);
		aStar3.setCurrentTileIndex(1);

		if (win) {
			if (star == 1) {
				aStar1.setCurrentTileIndex(0);
			} else if (star == 2) {
				aStar1.setCurrentTileIndex(0);
				aStar2.setCurrentTileIndex(0);
			} else if (star == 3) {
				aStar1.setCurrentTileIndex(0);
				aStar2.setCurrentTileIndex(0);
				aStar3.setCurrentTileIndex(0);
			}

		}

		
		// The counter for this level is read and then incremented on every result, won or lost.
		// With money = 1000: first result gives 1000, results 2–4 give 500, later ones a flat 200.
		int num = game.levelSP.readNumLEvel("level" + level);
		if (num == 0) {
			myMoney = (int) money;
		} else if (num < 4) {
			myMoney = (int) (money / 2);
		} else {
			myMoney = 200;
		}

		game.levelSP.writenumLevel("level" + level, num + 1);

		sBgScore = new Sprite(102, 243,
				ResourcesManager.getInstance().your_score_region,
				ResourcesManager.getInstance().vbom);

		tvNumScore = new Text(113, 274,
				ResourcesManager.getInstance().fontScore,
				Long.toString(money), 30,
				ResourcesManager.getInstance().vbom);

		// Raises the score text by a quarter of its height plus 3 px to line it up with its
		// background.
		tvNumScore.setY(tvNumScore.getY() - tvNumScore.getHeight() / 4F - 3);

		sMoney = new Sprite(265, 255,
				ResourcesManager.getInstance().money_ear_region,
				ResourcesManager.getInstance().vbom);

		// Coin text sits 20 px above the coin icon and counts up from "0"; room for 10 characters.
		tvMoney = new Text(sMoney.getX(), sMoney.getY() - 20,
				ResourcesManager.getInstance().fonttime, "0", 10,
				ResourcesManager.getInstance().vbom);

		aNext = new AnimatedSprite(40, 340,
				ResourcesManager.getInstance().button_region,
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

						OnUnTouch();
						// Progress is saved only on a win, and the scene is disposed then. The map
						// scene loads either way, though this button is only attached and
						// registered on a win.
						if (Result.this.win) {
							GameSceneSingle.getInstace().goldSave
									.writeGoldSP(valueGold + myMoney);
							GameSceneSingle.getInstace().levelSP
									.writeGoldSP(level);
							GameSceneSingle.getInstace().levelSP
									.writeStateRun(Result.this.win);
							GameSceneSingle.getInstace().disposeScene();
						}

						SceneManager.getInstance().loadMapScene(
								ResourcesManager.getInstance().engine);

					}
					break;
				}
				return true;
			}
		};
		aNext.setCurrentTileIndex(1);

		// Buttons run left to right with a 15 px gap after the previous one.
		aReset = new AnimatedSprite(15 + (aNext.getX() + aNext.getWidth()),
				340, ResourcesManager.getInstance().button_region,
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

						OnUnTouch();
						// Disposes the game scene without saving gold or level progress, then
						// opens the shop scene.
						GameSceneSingle.getInstace().disposeScene();

						SceneManager.getInstance().loadShopScene(
								ResourcesManager.getInstance().engine);

					}
					break;
				}
				return true;
			}
		};
		aReset.setCurrentTileIndex(2);

		aMenu = new AnimatedSprite(15 + (aReset.getX() + aReset.getWidth()),
				340, ResourcesManager.getInstance().button_region,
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

						OnUnTouch();
						// Unlike the next button, this saves gold and level progress and the run
						// state whatever the outcome, then goes to the menu.
						GameSceneSingle.getInstace().goldSave
						.writeGoldSP(valueGold + myMoney);
						GameSceneSingle.getInstace().levelSP
								.writeGoldSP(level);
						GameSceneSingle.getInstace().levelSP
								.writeStateRun(Result.this.win);

						
						GameSceneSingle.getInstace().disposeScene();

						SceneManager.getInstance().loadMenuScene(
								ResourcesManager.getInstance().engine);

					}
					break;
				}
				return true;
			}
		};
		aMenu.setCurrentTileIndex(0);

		aShare = new AnimatedSprite(15 + (aMenu.getX() + aMenu.getWidth()),
				340, ResourcesManager.getInstance().button_region,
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

						// Posting the score needs a logged-in Facebook session; otherwise the
						// player only gets a toast.
						if (Share.isLogin) {
							GameActivity.getInstance().runOnUiThread(
									new Runnable() {

										@Override
										public void run() {
											GameActivity
													.getInstance()
													.postWallFriendMatch(
															"Score : "
																	+ valueGold,
															"My Score in level "
																	+ level
																	+ "",
															Share.player.uid);

										}
									});
						} else {
							// for login
							GameActivity.getInstance().showMyToast(
									"Please login facebook");
						}
					}
					break;
				}
				return true;
			}
		};
		aShare.setCurrentTileIndex(3);

		// attach subView
		bag.attachChild(aLvWin);

		bag.attachChild(aStar1);
		bag.attachChild(aStar2);
		bag.attachChild(aStar3);
		bag.attachChild(sBgScore);
		bag.attachChild(tvNumScore);

		bag.attachChild(sMoney);
		bag.attachChild(tvMoney);

		// On a loss only the reset and menu buttons appear, and reset moves into the next button's
		// slot so the row starts at the left.
		if (!win) {
			aReset.setX(aNext.getX());
			bag.attachChild(aReset);
			bag.attachChild(aMenu);
		} else {
			bag.attachChild(aNext);
			bag.attachChild(aReset);
			bag.attachChild(aMenu);
			bag.attachChild(aShare);
		}

		OnTouch();
	}

	private void initHeart() {
		// Starts a 15-minute countdown only when none is running (CountHeart at 1 or less); a
		// running countdown is left alone.
		if (Share.CountHeart <= 1) {
			Share.CountHeart = 15;
			// init alarm
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());
			// Alarm falls at the start of the next minute: at 10:42:37 it is set for 10:43:00.
			// Minute 59 + 1 rolls over to the next hour because Calendar is lenient by default.
			c.set(Calendar.MINUTE, c.getTime().getMinutes() + 1);

			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			c.get(Calendar.DAY_OF_WEEK);
			Intent intent1 = new Intent(Share.directionHeart);
			// FLAG_CANCEL_CURRENT replaces any pending broadcast for Share.directionHeart, so only
			// one alarm is ever queued.
			PendingIntent sender = PendingIntent.getBroadcast(
					GameActivity.getInstance(), 0, intent1,
					PendingIntent.FLAG_CANCEL_CURRENT);

			AlarmManager alarmManager = (AlarmManager) GameActivity
					.getInstance().getSystemService(
							GameActivity.getInstance().ALARM_SERVICE);
			// RTC_WAKEUP fires at wall-clock time even if the device is asleep.
			alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(),
					sender);
		}
	}

	/**
	 * Adds 10 per step and snaps to the target once within 10. With myMoney = 35 it shows 10, 20,
	 * 30, then 35 and stops; one step per call at most, so the speed also depends on frame rate.
	 */
	public void OnUpdate(float pSecondsElapsed) {
		if (isAddMoney) {
			T2 = System.currentTimeMillis();
			if (T2 - T1 > 20) {
				T1 = T2;
				if (myMoney > currMoney + 10) {
					currMoney += 10;
					tvMoney.setText(Integer.toString(currMoney));
				} else {
					currMoney = myMoney;
					tvMoney.setText(Integer.toString(currMoney));
					isAddMoney = false;
				}
			}
		}

	}

	/**
	 * Registers the same buttons the constructor attached: share and next only on a win.
	 */
	public void OnTouch() {
		if (win) {
			game.registerTouchArea(aShare);
			game.registerTouchArea(aNext);

		}

		game.registerTouchArea(aReset);
		game.registerTouchArea(aMenu);
	}

	public void OnUnTouch() {
		if (win) {
			game.unregisterTouchArea(aNext);
		}
		game.unregisterTouchArea(aReset);
		game.unregisterTouchArea(aMenu);
	}
}
