/*
 * Hosts the game on an AndEngine base activity: it builds a fixed 800x480 landscape camera,
 * prepares shared state and resources, shows the splash scene, and after a one-second timer loads
 * every resource group and opens the menu. Back, pause and resume go to whichever scene
 * SceneManager reports as current. Facebook login saves the user's id, name and email in the
 * preferences, then opens a socket session to the game server, whose messenger calls doneLogin and
 * donemapindexfriend on this activity. Purchase results reach a listener set beforehand with
 * setLiveBilling, and the end of the server connection reaches one set with setConnect.
 */
package com.pritevia.goldminersaga;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.pritevia.control.Ads;

import java.util.List;
import java.util.Random;
import java.util.Vector;

import net.calvevik.billing.ui.utils.Public;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import store.Billing;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.util.Gold;
import evmezo.gs.util.Level;
import evmezo.gs.util.Map;
import evmezo.gs.util.Star;

import elranix.gs.Listener.getmapindexfriendListener;
import elranix.gs.Listener.loginListener;
import elranix.gs.game.Listener.actionConnectListener;
import elranix.gs.game.Listener.getlivebillingListener;
import elranix.gs.io.Message;
import elranix.gs.io.myIO;
import elranix.gs.model.ProcessBarAction;
import elranix.gs.model.Record;
import elranix.gs.model.Share;
import elranix.gs.object.Player;
import elranix.gs.object.mapfriend;
import elranix.gs.service.ServiceGoldMiner;

/**
 * Man hinh chinh cua game: tao engine, tai tai nguyen, dang nhap Facebook va may chu game.
 */
public class GameActivity extends BaseGameActivity implements loginListener,
		getmapindexfriendListener {

	/**
	 * The camera and resolution policy use this fixed world size, so scene coordinates are the
	 * same on every screen; the real pixel width is kept separately in withDevice.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Identifiers passed as they stand to the Ads constructor in onCreateResources.
	 */
	private static final String ID_BANNER = "a151f0a0c6e1b9d";
	private static final String ID_INTERSTITIAL = "a151f0a0c6e1b9e";

	/**
	 * Set at the start of onCreateEngineOptions, so getInstance returns null before the engine
	 * options are built.
	 */
	private static GameActivity instance;
	/**
	 * Starts at the camera width and is replaced by the display's pixel width in
	 * onCreateEngineOptions.
	 */
	public static int withDevice = CAMERA_WIDTH;

	private ZoomCamera camera;
	public Ads ads;
	/**
	 * Replaced as a whole by donemapindexfriend when the server's messenger delivers the list.
	 */
	public Vector<mapfriend> vtMapFriend = new Vector<mapfriend>();
	/**
	 * Replaced by a copy of the friends list when the friends request sent during login completes.
	 */
	public Vector<GraphUser> friendFB = new Vector<GraphUser>();
	public int isClickPay = 0;
	public boolean isBuy = false;
	public Random rand = new Random();
	/**
	 * Created in onCreateScene; loginFacebook and the connect callbacks show and hide it, so they
	 * need the scene to have been created first.
	 */
	public ProcessBarAction processbar;
	/**
	 * Initialised in onCreateResources; after login, readLevel supplies the value stored as
	 * ResourcesManager.idmap.
	 */
	public Level level;
	public Star star;
	/**
	 * Set by setConnect; doneLogin notifies it on the UI thread and skips it when it is null.
	 */
	private actionConnectListener connectListener;
	/**
	 * Set by setLiveBilling; a purchase result that arrives while it is null is dropped.
	 */
	private getlivebillingListener liveBilling;

	public static GameActivity getInstance() {
		return instance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Stored here, in the first engine callback, so code run from later callbacks can reach
		// the activity through getInstance.
		instance = this;
		withDevice = getResources().getDisplayMetrics().widthPixels;
		camera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument asks for fullscreen; RatioResolutionPolicy keeps the 800:480 ratio
		// and letterboxes the rest, e.g. a 1280x800 display shows a 1280x768 area.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// AndEngine creates its music and sound managers only when these flags are set before the
		// engine is built, so any audio loaded later depends on them.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// ResourcesManager has to be prepared before any scene or resource loading uses its
		// engine, camera and buffer manager.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		Share.activity = this;
		Public.mActivity = this;
		Share.checkDestroyApp = false;
		// Restores the lives, the life countdown and the connected flag saved by an earlier run; a
		// first run gets 5 lives, a count of 0 and not connected.
		Share.spKeep = getSharedPreferences(Record.rSaveUser, 0);
		Share.editSpKeep = Share.spKeep.edit();
		Share.Turn = Share.spKeep.getInt(Record.rTurn, 5);
		Share.CountHeart = Share.spKeep.getInt(Record.rCountTurn, 0);
		Share.isConnectGame = Share.spKeep.getBoolean(Record.rConnect, false);
		Share.tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		level = new Level();
		level.init();
		star = new Star();
		// Star storage is sized by the number of gates in Map's data (107 in the test data).
		star.init(new Map().getDatalevel().size());
		// Stored so the rest of the game can check billing support through ResourcesManager.
		ResourcesManager.getInstance().isBilling = Billing.isSupported(this);
		ads = new Ads(this, ID_BANNER, ID_INTERSTITIAL);
		ads.setPadding(0);
		ads.initBanner();
		// The service is started early here; connectGame starts it again once a server session
		// exists.
		startService(new Intent(this, ServiceGoldMiner.class));
		// Must come last, or the engine never moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// The scene callback goes to SceneManager, which has to finish it before the engine can
		// reach onPopulateScene.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		// Created after the splash scene; loginFacebook relies on it being non-null.
		processbar = new ProcessBarAction();
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// logo hien trong luc tai tai nguyen, sau do vao menu
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistered at once, so the timer fires a single time and the loading runs only
				// once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager resources = ResourcesManager.getInstance();
				// Loaded on the update thread while the splash logo shows; a failure is rethrown
				// unchecked because the timer callback cannot throw checked exceptions.
				try {
					resources.loadMenuResources();
					resources.loadGameAudio();
					resources.loadMapResource();
					resources.loadGameResources();
					resources.loadShopResources();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				// The menu is created only after every resource group has loaded.
				SceneManager.getInstance().createMenuScene();
			}
		}));
		// Called right away, so the timer's one second counts from the end of population.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and handed to the current scene whenever one exists; without a scene
		// the activity's default handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& SceneManager.getInstance().getCurrentScene() != null) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		if (SceneManager.getInstance().getCurrentScene() != null) {
			SceneManager.getInstance().getCurrentScene().onPauseGame();
		}
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		if (SceneManager.getInstance().getCurrentScene() != null) {
			SceneManager.getInstance().getCurrentScene().onResumeGame();
		}
	}

	@Override
	protected void onDestroy() {
		// The flag is set before the base teardown runs, so anything that checks
		// Share.checkDestroyApp sees the app as ending.
		Share.checkDestroyApp = true;
		super.onDestroy();
	}

	public void showMyToast(final String message) {
		// Posted to the UI thread so the method can be called from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(GameActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	// ---------------------------------------------
	// Billing
	// ---------------------------------------------

	public void purchaseItem(String sku) {
		// Only the paid flag is forwarded: true calls PayBilling and false calls exceptionBilling,
		// on whichever listener is set when the result arrives.
		Billing.purchase(this, sku, new Billing.OnPurchaseFinishedListener() {
			@Override
			public void onPurchaseFinished(boolean paid) {
				if (liveBilling == null) {
					return;
				}
				if (paid) {
					liveBilling.PayBilling();
				} else {
					liveBilling.exceptionBilling();
				}
			}
		});
	}

	public void setLiveBilling(getlivebillingListener listener) {
		this.liveBilling = listener;
	}

	// ---------------------------------------------
	// Facebook va may chu game
	// ---------------------------------------------

	public void setConnect(actionConnectListener listener) {
		this.connectListener = listener;
	}

	/**
	 * Dang nhap Facebook, luu id, ten, email roi ket noi may chu game: may chu ping, Messenger tra
	 * loi bang goi dang nhap (-1).
	 */
	public void loginFacebook() {
		// Shown near the bottom of the screen (y = 425 with the default height of 480) and hidden
		// on each failure path or in doneLogin.
		processbar.progressShow(2, Share.height - 55);
		Session.openActiveSession(this, true, new Session.StatusCallback() {
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				// Called on each session state change; any state that is not open only hides the
				// progress bar.
				if (!session.isOpened()) {
					processbar.progressHide();
					return;
				}
				// Friends load on their own, apart from the login chain; friendFB keeps its old
				// content until this request returns.
				Request.newMyFriendsRequest(session, new Request.GraphUserListCallback() {
					@Override
					public void onCompleted(List<GraphUser> users, Response response) {
						friendFB = new Vector<GraphUser>(users);
					}
				}).executeAsync();
				// The me request drives the login: the user's data is saved before the server
				// connection starts.
				Request.newMeRequest(session, new Request.GraphUserCallback() {
					@Override
					public void onCompleted(GraphUser user, Response response) {
						// A failed request gives no user, so the login stops here with the bar
						// hidden.
						if (user == null) {
							processbar.progressHide();
							return;
						}
						Share.editSpKeep.putString(Record.rId, user.getId());
						Share.editSpKeep.putString(Record.rName, user.getName());
						Share.editSpKeep.putString(Record.rEmail, (String) user.getProperty("email"));
						// Saving rConnect lets the next launch restore isConnectGame in
						// onCreateResources.
						Share.editSpKeep.putBoolean(Record.rConnect, true);
						Share.editSpKeep.commit();
						Share.isConnectGame = true;
						ResourcesManager.getInstance().Uid = user.getId();
						ResourcesManager.getInstance().idmap = level.readLevel();
						connectGame();
					}
				}).executeAsync();
			}
		});
	}

	private void connectGame() {
		// Runs on its own thread because Android does not allow socket connections on the main
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// phien cu da nhan ping truoc khi co thong tin dang nhap: mo phien moi
				if (Share.session != null) {
					// A session left over from before login is stopped by clearing isRun and
					// closing its socket, which unblocks a pending read; join then waits for its
					// thread to end, and any error is ignored.
					Share.session.isRun = false;
					try {
						Share.session.itsSocket.close();
						Share.session.join();
					} catch (Exception e) {
					}
					Share.session = null;
				}
				try {
					// The listeners are set right after connecting, so doneLogin and
					// donemapindexfriend reach this activity.
					Share.session = new elranix.gs.io.Session(new java.net.Socket(
							ServiceGoldMiner.serverHost(), ServiceGoldMiner.serverPort()));
					Share.session.itsMessenger.setLoginListener(GameActivity.this);
					Share.session.itsMessenger.setMapIndexListener(GameActivity.this);
					// Started again now that Share.session holds the new connection.
					startService(new Intent(GameActivity.this, ServiceGoldMiner.class));
				} catch (Exception e) {
					// A failed connection marks the game as disconnected and hides the bar;
					// connectListener is not called.
					Share.isConnect = false;
					processbar.progressHide();
				}
			}
		}).start();
	}

	@Override
	public void doneLogin(final Player p) {
		// Called from the session's messenger; the shared player state is set at once, while the
		// UI work is posted to the UI thread.
		Share.player = p;
		Share.uid = p.uid;
		Share.isLogin = true;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				processbar.progressHide();
				if (connectListener != null) {
					connectListener.doneConnect();
				}
			}
		});
	}

	@Override
	public void donemapindexfriend(Vector<mapfriend> list) {
		vtMapFriend = list;
	}

	public void logout(int userID) {
		if (Share.session != null) {
			// Message type 99 carries the user id as a 4-byte big-endian int; without a session
			// nothing is sent, but the local connected state is cleared either way.
			Message message = new Message((byte) 99);
			myIO.writeInt(userID, message);
			Share.session.sendMessage(message);
		}
		Share.editSpKeep.putBoolean(Record.rConnect, false);
		Share.editSpKeep.commit();
		Share.isConnectGame = false;
	}

	/**
	 * Sends an app request to the given friends under the active Facebook session and shows the
	 * outcome in a toast.
	 */
	public void sendLive(String[] friends) {
		Request.newAppRequest(Session.getActiveSession(), friends,
				"Send me a life!", new Request.Callback() {
					@Override
					public void onCompleted(Response response) {
						showMyToast(response.getError() == null ? "Request sent" : "Request failed");
					}
				}).executeAsync();
	}

	public void postWallFriendMatch(String name, String caption, String uid) {
		Request.newFeedRequest(Session.getActiveSession(), uid, name, caption,
				new Request.Callback() {
					@Override
					public void onCompleted(Response response) {
						// The target is recorded through Gold only when the share succeeds.
						if (response.getError() == null)
							new Gold().writeTarget6(true); // level 63's requirement
						showMyToast(response.getError() == null ? "Shared" : "Share failed");
					}
				}).executeAsync();
	}
}
