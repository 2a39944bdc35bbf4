/*
 * Shows a looping loading animation on the current scene's HUD, or on the scene itself when it has
 * no HUD, while a 40-second timer runs. progressShow restarts the timer and attaches the
 * animation; progressHide stops the timer and detaches it. If the timer fires first, the player is
 * logged out locally, and a logout message goes to the server when a player, session and
 * connection exist. The constructor stores the most recently built object as the shared instance.
 */
package elranix.gs.model;

import com.pritevia.goldminersaga.GameActivity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;

import elranix.gs.Listener.logoutListenner;
import elranix.gs.io.Message;
import elranix.gs.io.myIO;

public class ProcessBarAction implements logoutListenner {

	private static ProcessBarAction instance;
	
	/**
	 * Non-repeating timer set to 40 seconds. When it fires it shows a timeout toast, clears the
	 * login state and unregisters itself. progressShow starts it over and progressHide stops it.
	 */
	static TimerHandler th = new TimerHandler(40, false,
			new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					GameActivity.getInstance().toastOnUIThread(
							"Hết thời gian đợi. Vui lòng đăng nhập lại!!");
					// Message code 99 carries the user ID; the shared instance is set as logout
					// listener before sending.
					if (Share.player != null
							&& Share.session != null&&Share.checkInternet(GameActivity.getInstance())) {
						Message msg = new Message((byte) 99);
						myIO.writeInt(Share.player.userID,msg);
						Share.session.itsMessenger.setlogoutListenner(getInstance());
						Share.session.sendMessage(msg);
					}
					// Local login state is cleared whether or not the message was sent.
					setlogout();
					ResourcesManager.getInstance().engine
							.unregisterUpdateHandler(th);
				}
			});
	private Entity et = new Entity();
	private AnimatedSprite aLoad;

	public ProcessBarAction() {
		instance = this;
		
		if (aLoad == null) {
			// Placed 2 px from the left and 55 px above Share.height, sized 50×50, changing frame
			// every 120 ms.
			aLoad = new AnimatedSprite(2f,
					Share.height - 55f,
					ResourcesManager.getInstance().loading_region,
					ResourcesManager.getInstance().vbom);
			aLoad.setWidth(50f);
			aLoad.setHeight(50f);
			aLoad.animate(120);
		}
		// The sprite sits inside et, so showing and hiding move et as one unit.
		et.attachChild(aLoad);
	}

	public void progressHide() {

		// Runs on the UI thread and also clears isClickThachdau; errors while detaching are
		// swallowed.
		Share.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ResourcesManager.getInstance().isClickThachdau = false;
				ResourcesManager.getInstance().engine.unregisterUpdateHandler(th);
				try {
					if (SceneManager.getInstance().getCurrentScene().camera
							.getHUD() != null) {
						SceneManager.getInstance().getCurrentScene().camera
								.getHUD().detachChild(et);
					} else {
						SceneManager.getInstance().getCurrentScene()
								.detachChild(et);
					}
				} catch (Exception e) {

				}
			}
		});
	}

	public void progressShow(int x, int y) {
		if (aLoad != null) {
			aLoad.setX(x);
			aLoad.setY(y);
		}
		Share.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Reset plus unregister before register leaves one registration and a fresh
				// 40-second count on repeated calls.
				th.reset();
				ResourcesManager.getInstance().engine.unregisterUpdateHandler(th);
				ResourcesManager.getInstance().engine.registerUpdateHandler(th);
				if (SceneManager.getInstance().getCurrentScene().camera
						.getHUD() != null) {
					try {
						SceneManager.getInstance().getCurrentScene().camera
								.getHUD().attachChild(et);
					} catch (Exception e) {

					}
				} else {
					try {
						SceneManager.getInstance().getCurrentScene()
								.attachChild(et);
					} catch (Exception e) {

					}
				}
				System.gc();
			}
		});

	}
	
	/**
	 * Called from both the timeout and donelogout.
	 */
	public static void setlogout(){
		Share.isLogin = false;
	     Share.session = null;
	     Share.player = null;
	     Share.uid = null;
	     Share.isConnect = false;
	     ResourcesManager.getInstance().isClickThachdau = false;
	}

	public static ProcessBarAction getInstance(){
		return instance;
	}

	@Override
	public void donelogout(int value) {
		GameActivity.getInstance().toastOnUIThread("Đăng xuất tài khoản");
		setlogout();
	}
}
