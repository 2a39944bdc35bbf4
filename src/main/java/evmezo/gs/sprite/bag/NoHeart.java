/*
 * Shows a full-screen out-of-lives dialog over MapScene's HUD, offering a purchase of five lives
 * or sending life requests to friends. The constructor builds a dimmed background, a centred frame
 * with a title and an exit button, and buy and invite buttons, then registers their touch areas.
 * Buy starts an in-app purchase and registers this object as the billing listener; PayBilling or
 * exceptionBilling then handles the result. ResourcesManager.isBilling works as a busy flag: it is
 * cleared when a purchase starts and set again on either outcome.
 */
package evmezo.gs.sprite.bag;

import com.pritevia.goldminersaga.GameActivity;

import net.calvevik.billing.items.Passport;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.MapScene;

import elranix.Entity.Heart;
import elranix.gs.game.Listener.getlivebillingListener;
import elranix.gs.model.Record;
import elranix.gs.model.Share;

public class NoHeart extends Entity implements getlivebillingListener{
	/**
	 * Holds at most 10 friend ids, rebuilt on every invite tap.
	 */
	private String[] suggestedFriends;
	private Heart heart = new Heart();
	
	/**
	 * Drawn from -2,-2 and later stretched 4 pixels wider and taller than the screen, so it
	 * overlaps every edge by 2.
	 */
	private Sprite sBg = new Sprite(
			-2,-2, ResourcesManager
					.getInstance().bg_khung_den_region,
					ResourcesManager
					.getInstance().vbom);
	
	/**
	 * Centred on the screen using the frame texture's size.
	 */
	private Sprite sFrame = new Sprite((Share.width/2) - ResourcesManager
			.getInstance().table_noheart_region.getWidth()/2, 
			(Share.height/2) - ResourcesManager
			.getInstance().table_noheart_region.getHeight()/2,
			ResourcesManager.getInstance().table_noheart_region,
			ResourcesManager.getInstance().vbom);
	
	/**
	 * The y position is fixed here; x is centred in the constructor once the text width is known.
	 */
	private Text tvTitle = new Text(0, sFrame.getHeight()/2 - 10,
			ResourcesManager.getInstance().font1, "No lives, Please Add new lives", 
			ResourcesManager.getInstance().vbom);
	
	private Sprite sExit;
	private Sprite sBuy;
	private Sprite sInvite;
	/**
	 * Indexes already chosen during the current invite draw, used to reject repeats.
	 */
	int[] pickedIndexes;
	int randomIndex;
	boolean searching;
	
	public NoHeart() {
		
		tvTitle.setColor(Color.YELLOW);
		tvTitle.setX(sFrame.getWidth() / 2 - tvTitle.getWidth()/2);
		sFrame.attachChild(tvTitle);
		
		// Placed flush with the frame's top-right corner, 2 pixels down.
		sExit = new Sprite(sFrame.getWidth() - ResourcesManager
				.getInstance().exit_dialog_region.getWidth(), 2,
				ResourcesManager .getInstance().exit_dialog_region,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				// Pressing enlarges a button slightly; the action happens on release.
				case TouchEvent.ACTION_DOWN:
					setScale(1.03f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1);
						OnUnTouch();
						// Touch areas are unregistered and the map's dialog flag is cleared before
						// the dialog is detached, so the map accepts input again.
						MapScene.getInstace().isDialog = false;
						
						detack();
					}
					break;
				default:
					break;
				}
				return true;
			}
		};
		
		sFrame.attachChild(sExit);
		
		sBuy = new Sprite(245, 380, ResourcesManager
				.getInstance().button_buy_region,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.03f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1);
						// Runs on the UI thread, where the purchase flow is started.
						Share.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// isBilling is cleared before purchasing, so further taps show the
								// toast until PayBilling or exceptionBilling sets it again.
								if(ResourcesManager.getInstance().isBilling){
									ResourcesManager.getInstance().isBilling = false;
									OnUnTouch();
									Passport.SKU = "goldminer_5heart_099";
									GameActivity.getInstance().purchaseItem(Passport.SKU);
									GameActivity.getInstance().setLiveBilling(NoHeart.this);
								}else {
									GameActivity.getInstance().showMyToast("Device not support!");	
								}
								
							}
						});
					}
					break;
				default:
					break;
				}
				return true;
			}
		};
		
		// Buy and invite are children of this entity, not of the frame, so their positions are
		// screen coordinates.
		sInvite = new Sprite(428, 380, ResourcesManager
				.getInstance().button_invite_region,
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setScale(1.03f);
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {
						setScale(1);
						
						// Requires a login and at least one friend; otherwise a toast is shown and
						// nothing is sent.
						if (!Share.isLogin || GameActivity.getInstance().friendFB == null || GameActivity.getInstance().friendFB.size() <= 0) {
							GameActivity.getInstance().showMyToast("Please login!");	
							return true;
						}
						
						// The request goes to min(friend count, 10) friends, e.g. 4 friends gives
						// 4 picks and 25 friends gives 10.
						if (GameActivity.getInstance().friendFB.size() >= 10) {
							suggestedFriends = new String[10];
						} else {
							suggestedFriends = new String[GameActivity.getInstance().friendFB
									.size()];
						}
						
						pickedIndexes = new int[suggestedFriends.length];
						for (int i = 0; i < suggestedFriends.length; i++) {
							searching = true;
							randomIndex = 0;
							// Draws again until the index differs from all i earlier picks; the
							// number of picks never exceeds the friend count.
							while (searching) {
								randomIndex = Share.randomInteger(0,
										GameActivity.getInstance().friendFB
												.size() - 1,
										GameActivity.getInstance().rand);
								// pick again if this friend was already chosen
								searching = false;
								for (int j = 0; j < i; j++) {
									if (pickedIndexes[j] == randomIndex) {
										searching = true;
										break;
									}
								}
							}
							pickedIndexes[i] = randomIndex;
							suggestedFriends[i] = GameActivity.getInstance().friendFB
									.elementAt(randomIndex).getId();
						}
						// Sends a single request with every chosen friend id.
						GameActivity.getInstance().sendLive(suggestedFriends);
						
					}
					break;
				default:
					break;
				}
				return true;
			}
		};
		
		// size for bg
		sBg.setWidth(Share.width+4);
		// Together with the -2 origin, the background covers the whole screen with 2 pixels to
		// spare on each side.
		sBg.setHeight(Share.height+4);
		
		// Children draw in attach order: background, heart, frame, then the buttons on top.
		attachChild(sBg);
		attachChild(heart);
		attachChild(sFrame);
		attachChild(sBuy);
		attachChild(sInvite);
		 OnTouch();
		
	}

	/**
	 * Called on creation and after a failed purchase, so buy, invite and exit respond again.
	 */
	private void OnTouch() {
		MapScene.getInstace().cameraHUD.registerTouchArea(sBuy);
		MapScene.getInstace().cameraHUD.registerTouchArea(sInvite);
		MapScene.getInstace().cameraHUD.registerTouchArea(sExit);
	}
	
	/**
	 * Called on exit and when a purchase starts, which stops repeat taps while the dialog is open.
	 */
	public void OnUnTouch() {
		MapScene.getInstace().cameraHUD.unregisterTouchArea(sBuy);
		MapScene.getInstace().cameraHUD.unregisterTouchArea(sInvite);
		MapScene.getInstace().cameraHUD.unregisterTouchArea(sExit);
	}
	 
	/**
	 * Detaches the dialog on the next engine update, not inside the touch or billing callback that
	 * asked for it.
	 */
	public void detack(){
		ResourcesManager.getInstance().engine.registerUpdateHandler(new IUpdateHandler(){

			@Override
			public void reset() {
				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Unregisters itself first so the detach runs only once.
				ResourcesManager.getInstance().engine.unregisterUpdateHandler(this);
				NoHeart.this.detachSelf();
			}
			
		});
		
	}

	/**
	 * Called on a successful purchase. It frees the billing flag, sets the turn count to 5, resets
	 * CountHeart, saves the turns and closes the dialog.
	 */
	@Override
	public void PayBilling() {
		GameActivity.getInstance().showMyToast("Buy lives success");
		ResourcesManager.getInstance().isBilling = true;
		Share.Turn = 5;
		Share.CountHeart = 0;
		// Only Turn is written to the preferences, and commit saves it before the dialog closes.
		Share.editSpKeep.putInt(Record.rTurn, Share.Turn);
		Share.editSpKeep.commit();
		detack();
		GameActivity.getInstance().showMyToast("Add 5 lives.");
	}

	/**
	 * Called on a failed purchase. It frees the billing flag and registers the buttons again so
	 * the player can retry or exit.
	 */
	@Override
	public void exceptionBilling() {
		GameActivity.getInstance().showMyToast("Buy lives Failure");
		ResourcesManager.getInstance().isBilling = true;
		OnTouch();
	}
	
}
