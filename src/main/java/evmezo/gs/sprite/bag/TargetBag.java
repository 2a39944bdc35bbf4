/*
 * Builds a modal ranking dialog: a full-screen dark backdrop and a frame that slides in from the
 * left with a paged list of ranked players, five per page, switchable between everyone and
 * friends. The first constructor, when logged in and online, sends a rank request for the level
 * through menuFriend. The reply arrives in donerankmap, which stores the list, computes the page
 * count and starts a TaskMenuFriend that draws that page's faces into etFace. The tab buttons and
 * vertical swipes in onSceneTouchEvent cancel the running task and start a new one at offset
 * (currPage - 1) * 5. Update drives the heart, result and target and sends any deferred rank
 * request, and disableDialog detaches the children and releases the touch areas registered in
 * init.
 */
package evmezo.gs.sprite.bag;

import com.pritevia.goldminersaga.GameActivity;

import java.util.Vector;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.CardinalSplineMoveModifier;
import org.andengine.entity.modifier.CardinalSplineMoveModifier.CardinalSplineMoveModifierConfig;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.scene.MapScene;

import elranix.Entity.Heart;
import elranix.Entity.Result;
import elranix.Entity.Target;
import elranix.gs.Listener.rankmapListener;
import elranix.gs.game.Listener.actionConnectListener;
import elranix.gs.io.Message;
import elranix.gs.io.myIO;
import elranix.gs.model.Share;
import elranix.gs.object.rankMap;
import elranix.gs.task.TaskMenuFriend;

public class TargetBag extends Entity implements rankmapListener, actionConnectListener {
	private AnimatedSprite aTopAll, aTopFriend;
	private Sprite sBg;
	private Sprite sBtnConnect;
	private Sprite sTextConnect;
	private Sprite tvRank;
	private Sprite tvYourRank, bg_Rank;
	private TaskMenuFriend task;
	private Vector<rankMap> rm, rmFriend;
	private Text myRank;
	/**
	 * Y of the latest touch-down and touch-up, compared in onSceneTouchEvent; a gap over 100 turns
	 * the page.
	 */
	private float downY = 0, upY = 0;
	final float tension = -1f;
	/**
	 * Each array holds four x positions for a four-point spline; init feeds only possibleY3 into
	 * config, so the frame moves from -616 to 120.
	 */
	final float[] possibleY1 = { -200f, 227f, 227f, 227f };
	final float[] possibleY2 = { 227f, -410f, -410f, -410f };
	final float[] possibleY3 = { -616f, 120f, 120f, 120f };
	final float[] possibleY4 = { 120f, -410f, -410f, -410f };
	final float duration1 = 1;
	final float duration2 = 0.5f;

	/**
	 * Both configs take their point count from possibleY1.length, which is four, so a path array
	 * fed into either must have four entries; config2 serves the 0.5 s modifier wrapped in
	 * squenend.
	 */
	private CardinalSplineMoveModifierConfig config = new CardinalSplineMoveModifierConfig(
			possibleY1.length, tension);
	private CardinalSplineMoveModifier cardinalSplineMoveModifier = new CardinalSplineMoveModifier(
			duration1, config);
	private CardinalSplineMoveModifierConfig config2 = new CardinalSplineMoveModifierConfig(
			possibleY1.length, tension);
	private CardinalSplineMoveModifier cardinalSplineMoveModifier2 = new CardinalSplineMoveModifier(
			duration2, config2);
	SequenceEntityModifier squenbegin = new SequenceEntityModifier(
			cardinalSplineMoveModifier);
	SequenceEntityModifier squenend = new SequenceEntityModifier(
			cardinalSplineMoveModifier2);

	private int level;
	/**
	 * True while the full-ranking tab is shown and false for friends; it picks rm or rmFriend when
	 * paging and makes a tap on the active tab do nothing.
	 */
	private boolean isTop10;
	private Sprite sFrame;
	private Sprite[] sRank, sFrameAvatar, sAvatarDefault;
	private Entity etFrameAvatar, etAvatar, etFace;
	private Text tvPage;
	/**
	 * One-based page numbers; totalPage is the list size divided by five, rounded up, so 12
	 * entries give 2 + 1 = 3 pages.
	 */
	private int totalPage, currPage;
	/**
	 * Set on a touch-down and cleared on the matching up, so a swipe is measured only from a
	 * recorded down.
	 */
	private boolean check;
	private boolean isConnect;
	private Heart heart;
	private Target target;
	private GameSceneSingle game;
	private Result result;

	/**
	 * Map variant: adds a heart and a Target panel, and asks for rankings only when logged in with
	 * a connection.
	 */
	public TargetBag(int level, int star, String gold) {
		this.level = level;
		isTop10 = true;

		sRank = new Sprite[5];
		sFrameAvatar = new Sprite[5];
		sAvatarDefault = new Sprite[5];
		etFrameAvatar = new Entity();
		etAvatar = new Entity();
		etFace = new Entity();
		totalPage = 1;
		currPage = 1;
		check = false;
		// init has to run first because it creates sFrame, which Target receives, and tvPage,
		// which donerankmap writes to.
		init(level);
		if (Share.isLogin
				&& Share.checkInternet(GameActivity.getInstance())) {
			menuFriend(Share.player.uid, level);
		} else
			isConnect = false;
		heart = new Heart();
		this.attachChild(heart);

		target = new Target(this, sFrame, level, gold, star);
	}

	/**
	 * Result variant: shows a Result for the finished level and sends no rank request itself, so
	 * rm stays null unless doneConnect raises the flag and Update sends the request; heart and
	 * target stay null, which Update and disableDialog check for.
	 */
	public TargetBag(GameSceneSingle game, int level, boolean win, int star,
			long valueGold, long money) {
		this.game = game;
		this.level = level;
		isTop10 = true;
		sRank = new Sprite[5];
		sFrameAvatar = new Sprite[5];
		sAvatarDefault = new Sprite[5];
		etFrameAvatar = new Entity();
		etAvatar = new Entity();
		etFace = new Entity();
		totalPage = 1;
		currPage = 1;
		check = false;
		init(level);

		result = new Result(game, sFrame, win, star, level, valueGold, money);
	}

	/**
	 * Builds every sprite once: the backdrop, the frame with its tabs and headers, and then either
	 * five rank rows with avatar slots (logged in) or a connect prompt (logged out); the branch
	 * taken decides which fields stay null.
	 */
	private void init(int level) {
		sBg = new Sprite(-2, -2,
				ResourcesManager.getInstance().bg_khung_den_region,
				ResourcesManager.getInstance().vbom);

		// Starts off-screen at x -620, centred vertically: half the screen height minus half the
		// table height.
		sFrame = new Sprite(-620, Share.height / 2
				- ResourcesManager.getInstance().table_target_region.getHeight()
				/ 2, ResourcesManager.getInstance().table_target_region,
				ResourcesManager.getInstance().vbom);
		// slide the frame in from the left
		for (int i = 0; i < possibleY3.length; i++) {
			// Every control point keeps the frame's y, so the slide is horizontal only.
			config.setControlPoint(i, possibleY3[i], sFrame.getY());
		}
		sFrame.registerEntityModifier(squenbegin);
		// Four pixels larger than the screen and placed at -2, so the backdrop overshoots each
		// edge by two.
		sBg.setWidth(Share.width + 4);
		sBg.setHeight(Share.height + 4);

		tvRank = new Sprite(370, 8,
				ResourcesManager.getInstance().tvRank_region,
				ResourcesManager.getInstance().vbom);
		sFrame.attachChild(tvRank);
		aTopAll = new AnimatedSprite(358, 50,
				ResourcesManager.getInstance().btnTopAll,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setScale(1.03f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						this.setScale(1f);

						// Acts only on a real switch to the full list, once it has arrived; the
						// ranking is not reloaded if it is already shown.
						if (!isTop10 && Share.isLogin && rm != null) {
							isTop10 = true;

							etFace.detachChildren();
							etFace.clearUpdateHandlers();
							if (task != null) {
								task.cancel(true);
								task = null;
							}
							aTopAll.setCurrentTileIndex(0);
							aTopFriend.setCurrentTileIndex(1);
							// Offset 0 draws the first five entries into etFace.
							task = new TaskMenuFriend(rm, 0, etFace);
							task.execute();
							// Back to the first of the full list's pages.
							currPage = 1;
							// Same rounding as donerankmap: 7 entries give 1 + 1 = 2 pages.
							totalPage = rm.size() / 5 + (rm.size() % 5 > 0 ? 1 : 0);
							tvPage.setText(currPage + "/" + totalPage);

						}

						return true;
					}

				}
				return true;
			}
		};

		aTopFriend = new AnimatedSprite(470, 50,
				ResourcesManager.getInstance().btnTopFriend,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setScale(1.03f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						this.setScale(1f);
						if (isTop10 && Share.isLogin) {
							isTop10 = false;
							// Rebuilt on every switch so that friends from an earlier tap do not
							// pile up.
							if (rmFriend == null)
								rmFriend = new Vector<rankMap>();
							else
								rmFriend.clear();
							// keep only the ranked players who are Facebook friends
							if (rm != null && rm.size() > 0
									&& GameActivity.getInstance().friendFB != null) {
								// Compares each ranked uid against each friend id held by
								// GameActivity; matches are added in ranking order, once per
								// matching friend.
								for (int i = 0; i < rm.size(); i++) {
									for (int j = 0; j < GameActivity
											.getInstance().friendFB.size(); j++) {
										if (GameActivity.getInstance().friendFB
												.elementAt(j).getId()
												.equals(rm.elementAt(i).uid))
											rmFriend.addElement(rm
													.elementAt(i));
									}
								}
							}
							etFace.detachChildren();
							etFace.clearUpdateHandlers();
							if (task != null) {
								task.cancel(true);
								task = null;
							}

							aTopAll.setCurrentTileIndex(1);
							aTopFriend.setCurrentTileIndex(0);

							task = new TaskMenuFriend(rmFriend, 0, etFace);
							task.execute();
							// The friends' pages, from the first.
							currPage = 1;
							// With no matching friends totalPage is 0, so the label reads 1/0 and
							// swipe paging stays off.
							totalPage = rmFriend.size() / 5 + (rmFriend.size() % 5 > 0 ? 1 : 0);
							tvPage.setText(currPage + "/" + totalPage);

						}
						return true;
					}
				}
				return true;
			}
		};
		// The active tab shows tile 0 and the inactive one tile 1; the full list starts selected,
		// matching isTop10.
		aTopFriend.setCurrentTileIndex(1);
		sFrame.attachChild(aTopAll);
		sFrame.attachChild(aTopFriend);

		tvYourRank = new Sprite(410, 90,
				ResourcesManager.getInstance().tvYourRank,
				ResourcesManager.getInstance().vbom);
		bg_Rank = new Sprite(340, 105,
				ResourcesManager.getInstance().bg_friend,
				ResourcesManager.getInstance().vbom);

		if (!Share.isLogin) {
			sTextConnect = new Sprite(370, 204,
					ResourcesManager.getInstance().text_connect_region,
					ResourcesManager.getInstance().vbom);
			sBtnConnect = new Sprite(370, 250,
					ResourcesManager.getInstance().button_connect_region,
					ResourcesManager.getInstance().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean istouch = true;
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						this.setScale(1.03f);
						break;
					case TouchEvent.ACTION_UP:
						if (istouch) {
							this.setScale(1f);
							SceneManager.getInstance().loadMenuScene(
									MapScene.getInstace().engine);

						}
						return true;

					}
					return true;
				}
			};
		} else {
			for (int i = 0; i < 5; i++) {
				// Rows are 56 px apart from y 120; avatar and frame sit 8 px right of and 4 px
				// below each row's corner.
				sRank[i] = new Sprite(352, i * 56 + 120,
						ResourcesManager.getInstance().rank_bg_region,
						ResourcesManager.getInstance().vbom);
				sAvatarDefault[i] = new Sprite(360, i * 56 + 124,
						ResourcesManager.getInstance().avatar_default_region,
						ResourcesManager.getInstance().vbom);
				sFrameAvatar[i] = new Sprite(360, i * 56 + 124,
						ResourcesManager.getInstance().frame_avatar_region,
						ResourcesManager.getInstance().vbom);
				sAvatarDefault[i].setWidth(39);
				sAvatarDefault[i].setHeight(38);
				etAvatar.attachChild(sAvatarDefault[i]);
				etFrameAvatar.attachChild(sFrameAvatar[i]);
			}
		}
		sFrame.attachChild(tvYourRank);
		sFrame.attachChild(bg_Rank);

		// Shows the rank text from Share.ranks, with room for 30 characters.
		myRank = new Text(480, 26, ResourcesManager.getInstance().fontManChoi,
				Share.ranks, 30, ResourcesManager.getInstance().vbom);

		sFrame.attachChild(myRank);

		this.attachChild(sBg);
		this.attachChild(sFrame);
		// Attach order sets draw order: row backgrounds, then default avatars, then loaded faces,
		// then avatar frames on top.
		if (Share.isLogin) {
			for (int i = 0; i < 5; i++) {
				sFrame.attachChild(sRank[i]);
			}

			sFrame.attachChild(etAvatar);
			sFrame.attachChild(etFace);
			sFrame.attachChild(etFrameAvatar);
		} else {
			sFrame.attachChild(sTextConnect);
			sFrame.attachChild(sBtnConnect);
		}
		tvPage = new Text(450, 392,
				ResourcesManager.getInstance().font1, "1/1", 10,
				ResourcesManager.getInstance().vbom);
		sFrame.attachChild(tvPage);
		OnTouch();
	}

	/**
	 * Touch areas go on MapScene's HUD; OnUnTouch removes them with the same isLogin test, so the
	 * login state should not change in between.
	 */
	private void OnTouch() {
		if (!Share.isLogin) {
			MapScene.getInstace().cameraHUD.registerTouchArea(sBtnConnect);
		}

		MapScene.getInstace().cameraHUD.registerTouchArea(aTopAll);
		MapScene.getInstace().cameraHUD.registerTouchArea(aTopFriend);
	}

	public void OnUnTouch() {
		if (!Share.isLogin) {
			MapScene.getInstace().cameraHUD.unregisterTouchArea(sBtnConnect);
		}
		MapScene.getInstace().cameraHUD.unregisterTouchArea(aTopAll);
		MapScene.getInstace().cameraHUD.unregisterTouchArea(aTopFriend);
	}

	/**
	 * Sends a Message tagged 15 carrying the uid and then the map id; this object becomes the rank
	 * listener before sending, so the reply reaches donerankmap.
	 */
	public void menuFriend(String uid, int mapid) {
		System.out.println("mapid = " + mapid);
		Message message = new Message((byte) 15);
		myIO.writeString(uid, message);
		myIO.writeInt(mapid, message);
		Share.session.itsMessenger.setrankMapListener(this);
		Share.session.sendMessage(message);
	}

	/**
	 * Removes the dialog's children and touch areas and clears MapScene's dialog flag; this entity
	 * itself stays on its parent.
	 */
	public void disableDialog() {
		this.detachChild(sBg);
		this.detachChild(sFrame);
		this.detachChild(heart);
		if (target != null)
			target.OnUnTouch();
		OnUnTouch();
		MapScene.getInstace().isDialog = false;

	}

	/**
	 * Stores the full ranking, shows currPage over totalPage and draws from offset 0; the label is
	 * shifted left by half its width on each call.
	 */
	@Override
	public void donerankmap(Vector<rankMap> rm) {
		this.rm = rm;
		totalPage = rm.size() / 5 + (rm.size() % 5 > 0 ? 1 : 0);
		tvPage.setText(currPage + "/" + totalPage);
		tvPage.setX(tvPage.getX() - tvPage.getWidth() / 2);
		task = new TaskMenuFriend(rm, 0, etFace);
		task.execute();
		// sBtnConnect exists only if the dialog was built while logged out. Once rankings arrive,
		// the connect prompt and its touch area are removed, and the faces shown.
		if (sBtnConnect != null) {
			sFrame.detachChild(sBtnConnect);
			sFrame.detachChild(sTextConnect);
			MapScene.getInstace().cameraHUD.unregisterTouchArea(sBtnConnect);
			sFrame.attachChild(etFace);
		}
	}

	/**
	 * Forwards elapsed time to whichever of heart, result and target this variant built.
	 */
	public void Update(float pSecondsElapsed) {
		if (heart != null)
			heart.Update(pSecondsElapsed);
		if (result != null)
			result.OnUpdate(pSecondsElapsed);
		if (target != null)
			target.Update();
		// doneConnect only raises the flag; the request is sent here once per flag and only while
		// no ranking has arrived. The constructor sends its own request without raising the flag.
		if (isConnect) {
			isConnect = false;
			if (rm == null)
				menuFriend(Share.player.uid, level);
		}
	}

	@Override
	public void doneConnect() {
		isConnect = true;
	}

	/**
	 * Vertical swipe paging: downY stores the y where the touch went down and upY the y where it
	 * went up. check pairs each down with a single up.
	 */
	public void onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Paging needs a login and more than one page.
		if (Share.isLogin) {
			if (totalPage > 1) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& !check) {
					downY = pSceneTouchEvent.getY();
					check = true;
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						&& check) {
					check = false;
					upY = pSceneTouchEvent.getY();
					// A swipe up of more than 100 advances: down at 300 and up at 180 gives 120
					// and the next page, while a gap of 80 changes nothing but still ends the
					// gesture.
					if (downY - upY > 100 && currPage < totalPage) {
						etFace.detachChildren();
						etFace.clearUpdateHandlers();
						task.cancel(true);
						if (task != null)
							task = null;
						currPage++;
						// Page n starts at entry (n - 1) * 5 of the active tab's list, so page 3
						// starts at entry 10.
						task = new TaskMenuFriend(isTop10 ? rm : rmFriend, (currPage - 1) * 5, etFace);
						task.execute();
						downY = 0;
						upY = 0;
						tvPage.setText(currPage + "/" + totalPage);
					} else if (upY - downY > 100 && currPage > 1) {
						etFace.detachChildren();
						etFace.clearUpdateHandlers();
						task.cancel(true);
						if (task != null)
							task = null;
						currPage--;
						task = new TaskMenuFriend(isTop10 ? rm : rmFriend, (currPage - 1) * 5, etFace);
						task.execute();
						downY = 0;
						upY = 0;
						tvPage.setText(currPage + "/" + totalPage);
					}
				}
			}

		}
	}
}
