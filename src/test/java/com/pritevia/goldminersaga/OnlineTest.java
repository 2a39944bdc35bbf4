package com.pritevia.goldminersaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import elranix.Entity.LocationMapFriend;
import elranix.gs.io.Message;
import elranix.gs.io.Session;
import elranix.gs.io.myIO;
import elranix.gs.model.Record;
import elranix.gs.model.Share;
import elranix.gs.service.BroadcastReceiverGold;
import elranix.gs.service.ServiceGoldMiner;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.scene.MainMenuScene;
import evmezo.gs.scene.MapScene;
import evmezo.gs.util.Map;
import evmezo.gs.util.Point;
import server.GameServer;

/** The online jobs against the game server stand-in, started in-process. */
public class OnlineTest extends GameTestBase {
	private GameServer server;

	@Before
	public void startServer() throws IOException {
		System.setProperty("facebook.user", "1001,Ann Lee,ann@example.com");
		System.setProperty("facebook.friends", "1002:Bob Ray");
		server = GameServer.start(Integer.getInteger("server.port"));
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("facebook.user");
	}

	@Test
	public void serviceConnectsToTheHostOfTheSettingAndIsPinged() throws Exception {
		startGame();
		Robolectric.buildService(ServiceGoldMiner.class).create().startCommand(0, 1);
		await(() -> Share.session != null && Share.session.lastTimeSend > 0);
		assertEquals(System.getProperty("server.host"), Share.session.itsSocket.getInetAddress().getHostAddress());
		assertEquals((int) Integer.getInteger("server.port"), Share.session.itsSocket.getPort());
		assertTrue(Share.session.isRun);
	}

	@Test
	public void challengeLogsInWithFacebookAndTheMenuReconnectsARememberedLogin() throws Exception {
		startGame();
		login(); // Challenge leaves the menu
		assertNull(find(hud(), AnimatedSprite.class)); // nor does the spinner stay
		assertTrue(Share.spKeep.getBoolean(Record.rConnect, false));
		assertEquals("1001", Share.spKeep.getString(Record.rId, ""));
		assertEquals("Ann Lee", Share.spKeep.getString(Record.rName, ""));
		assertEquals("ann@example.com", Share.spKeep.getString(Record.rEmail, ""));
		assertEquals("1001", Share.player.uid);
		assertEquals("1002", activity.friendFB.get(0).getId());
		idle(41); // the spinner's 40 s wait ended with the login
		assertTrue(Share.isLogin);

		Session first = Share.session;
		tap(403, 219); // play: the map
		idle(1);
		back(); // the level dialog
		back(); // the menu opens again and logs in anew
		await(() -> Share.session != first && Share.isLogin
				&& ((MainMenuScene) scene()).menuChildScene.getChildCount() == 4);
	}

	@Test
	public void logoutButtonClearsTheLogin() throws Exception {
		startGame();
		login();
		tap(767, 449); // settings
		idle(1.5);
		tap(404, 311); // logout
		await(() -> !Share.isLogin && Share.player == null);
		assertEquals("Tho\u00e1t th\u00e0nh c\u00f4ng!!", ShadowToast.getTextOfLatestToast());
		assertFalse(Share.spKeep.getBoolean(Record.rConnect, true));
	}

	@Test
	public void noAnswerToTheLoginTimesOutAfterFortySeconds() throws Exception {
		System.setProperty("facebook.user", "1001,Ann Lee"); // no email: nothing is sent to log in
		startGame();
		tapChallenge();
		await(() -> Share.session != null && Share.session.lastTimeSend > 0);
		idle(39);
		assertNotNull(find(hud(), AnimatedSprite.class)); // the spinner
		assertNull(ShadowToast.getTextOfLatestToast());
		idle(1.5);
		assertEquals("H\u1ebft th\u1eddi gian \u0111\u1ee3i. Vui l\u00f2ng \u0111\u0103ng nh\u1eadp l\u1ea1i!!",
				ShadowToast.getTextOfLatestToast());
		assertNull(Share.session);
		assertFalse(Share.isConnect);
	}

	@Test
	public void aLoginTimingOutWhileLoggedInLogsOutOfTheServer() throws Exception {
		startGame();
		login();
		System.setProperty("facebook.user", "1001,Ann Lee"); // the next login sends nothing
		tap(403, 219); // play: the map
		idle(1);
		back(); // the level dialog
		back(); // the menu logs in anew and waits
		idle(41);
		await(() -> "\u0110\u0103ng xu\u1ea5t t\u00e0i kho\u1ea3n".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(Share.player);
	}

	@Test
	public void anotherDeviceOnTheAccountOrAServerErrorShowsAToast() throws Exception {
		startGame();
		login();
		player("1001", "Ann Lee", 0, 0).close();
		await(() -> !Share.isLogin && Share.session == null);
		assertEquals("Your account has signed in on another device", ShadowToast.getTextOfLatestToast());

		Message error = new Message((byte) 100);
		myIO.writeString("Please log in again", error);
		new elranix.gs.Messenger.Messenger().processMessage(new Message((byte) 100, error.getBuffer().getData()), null);
		idle(0.1);
		assertEquals("Please log in again", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void levelRankingPagesBySwipeAndShowsFacebookFriends() throws Exception {
		for (int i = 1; i <= 6; i++)
			player("200" + i, "P" + i + " Smith", 1, 1000 - 100 * i);
		player("1002", "Bob Ray", 1, 300);
		startGame();
		login();
		synchronized (server) { // the ranking is answered only after the dialog's first frames
			tap(403, 219); // play: the map opens the dialog of level 1 with its ranking
			idle(1); // the dialog slides in
		}
		await(() -> texts(hud()).matches(".*P1\\|900\\|.*P4\\|600\\|4\\|P5\\|500\\|5\\|1/2\\|.*"));
		idle(1);
		assertEquals(1, texts(hud()).split("P1\\|").length - 1); // one request, so each row once
		assertFalse(texts(hud()).contains("P6|"));

		swipe(760, 400, 200); // up: the next five
		await(() -> texts(hud()).matches(".*P6\\|400\\|6\\|Bob\\|300\\|7\\|2/2\\|.*"));
		assertFalse(texts(hud()).contains("P1|"));

		tap(640, 98); // friends only
		await(() -> !texts(hud()).contains("P6|") && texts(hud()).contains("Bob|300|"));
		swipe(760, 400, 200); // up: the one friend fills one page
		assertTrue(texts(hud()).contains("|1/1|"));
		tap(530, 98); // all again, from its first page
		await(() -> texts(hud()).contains("P1|900|") && texts(hud()).contains("|1/2|"));
	}

	@Test
	public void aWonLevelSavesTheScoreShowsItsRankingAndSharesIt() throws Exception {
		player("1002", "Bob Ray", 1, 300);
		playLevel1LoggedIn();
		GameSceneSingle.money = 5000; // the gold pulled in
		idle(61);
		await(() -> texts(scene()).matches(".*Ann\\|5000\\|.*Bob\\|300\\|.*")); // the ranking of level 1

		tap(415, 395); // Share
		idle(0.1);
		assertEquals("Shared", ShadowToast.getTextOfLatestToast());
		tap(190, 395); // Next: the map, where level 63's gate no longer asks for a share
		idle(1.5);
		assertEquals("", ((MapScene) scene()).checkTarget(63));
	}

	@Test
	public void aFailedLevelsScoreIsSavedUnderTheLevelPlayed() throws Exception {
		playLevel1LoggedIn();
		GameSceneSingle.money = 610; // passes level 1
		idle(61);
		await(() -> texts(scene()).contains("Ann|610|"));
		tap(190, 395); // Next: the map
		idle(3);
		tap(230, 149); // gate 2
		idle(1.5);
		tap(290, 400); // Play
		idle(3);
		GameSceneSingle.money = 640; // short of level 2's 650
		idle(61);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_thua).performClick(); // give up
		await(() -> texts(scene()).contains("Ann|640|")); // the ranking of level 2
		idle(2); // the panel slides in
		tap(340, 395); // Menu
		tap(403, 219); // the map and the dialog of level 2
		idle(1.5);
		back(); // closes it
		tap(80, 125); // gate 1
		await(() -> texts(hud()).contains("Ann|610|"));
	}

	@Test
	public void theServersMapsOverwriteTheDeviceWhenItIsBehind() throws Exception {
		for (int map = 1; map <= 3; map++)
			player("1001", "Ann Lee", map, 700).close();
		player("1001", "Ann Lee", 4, 800, 0).close(); // level 4 failed: its best score, no progress
		startGame();
		login();
		await(() -> activity.level.readEGoldSP() == 4); // written last
		assertEquals(4, activity.level.readLevel());
		assertEquals(3, activity.star.readStarSP(2));
		assertEquals(0, activity.star.readStarSP(3));
	}

	@Test
	public void theDeviceUploadsTheMapsItIsAheadByAndItsRankShows() throws Exception {
		player("1001", "Ann Lee", 1, 700).close(); // 3 stars on the server
		for (int map = 1; map <= 2; map++)
			player("3001", "Cy", map, 900); // 6 stars
		for (int map = 1; map <= 5; map++)
			player("3002", "Di", map, 900); // 15 stars
		startGame();
		activity.level.writeLevel(6); // played up to level 6 on this device
		activity.level.writeGoldSP(6);
		login();
		await(() -> "2".equals(Share.ranks)); // 3 + 4 uploaded stars pass Cy
		tap(403, 219); // the map: the dialog of level 6, nobody ranked there yet
		await(() -> texts(hud()).contains("|2|1/0|"));
	}

	@Test
	public void friendsShowOnTheMapAndSendLivesUpToFive() throws Exception {
		player("1002", "Bob Ray", 3, 500);
		startGame();
		Robolectric.buildService(ServiceGoldMiner.class).create().startCommand(0, 1);
		login();
		await(() -> !activity.vtMapFriend.isEmpty());
		tap(403, 219); // the map
		await(() -> find(scene(), LocationMapFriend.class) != null);
		Point gate = new Map().getDatalevel().get(3);
		assertEquals(gate.getPosX() - 42, ((LocationMapFriend) find(scene(), LocationMapFriend.class)).sAvatar.getX(), 0);

		Share.Turn = 3;
		server.giveLives("1001", 4);
		await(() -> Share.spKeep.getInt(Record.rTurn, 0) == 5);
		// ServiceGoldMiner passes the friend's message on to the notification receiver
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		await(() -> alarms.peekNextScheduledAlarm() != null);
		Intent live = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
		new BroadcastReceiverGold().onReceive(activity, live);
		Notification notice = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(1);
		assertEquals("A friend sent you 4 lives", notice.tickerText);
	}

	@Test
	public void inviteOfNoLivesAsksFacebookFriendsForLives() throws Exception {
		startGame();
		login();
		Share.Turn = 0;
		tap(403, 219); // the map: no lives
		idle(1.5);
		tap(493, 405); // Invite
		idle(0.1);
		assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPingWithAWrongKeyStopsTheSession() throws Exception {
		Session session = new Session(new Socket(ServiceGoldMiner.serverHost(), ServiceGoldMiner.serverPort()));
		Message ping = new Message((byte) -3);
		myIO.writeInt(Session.getKey() + 1, ping);
		session.itsMessenger.processMessage(new Message((byte) -3, ping.getBuffer().getData()), session);
		assertFalse(session.isRun);
	}

	// ---------------------------------------------

	private static IEntity find(IEntity e, Class<?> type) {
		if (type.isInstance(e))
			return e;
		for (int i = 0; i < e.getChildCount(); i++) {
			IEntity found = find(e.getChildByIndex(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	private IEntity hud() {
		return scene().camera.getHUD();
	}

	private void swipe(float x, float fromY, float toY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * view.getWidth() / 800f,
				fromY * view.getHeight() / 480f, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x * view.getWidth() / 800f,
				toY * view.getHeight() / 480f, 0));
		idle(0.1);
	}

	private void tapChallenge() {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		tap(405, 337);
	}

	/** Logged in, from the menu through the map's dialog of level 1 to its Play. */
	private void playLevel1LoggedIn() throws InterruptedException {
		startGame();
		login();
		tap(403, 219); // the map and the dialog of level 1
		idle(1.5);
		tap(290, 400); // Play
		idle(3);
	}

	private void login() throws InterruptedException {
		tapChallenge();
		await(() -> Share.isLogin && ((MainMenuScene) scene()).menuChildScene.getChildCount() == 4);
	}

	/** Waits up to 10 s for the network threads, idling the game meanwhile. */
	private void await(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean()
				&& System.currentTimeMillis() < end;) {
			Thread.sleep(10);
			idle(0.05);
		}
		assertTrue(done.getAsBoolean());
		idle(0.1);
	}

	private static String texts(IEntity e) {
		StringBuilder b = new StringBuilder(e instanceof Text ? ((Text) e).getText() + "|" : "");
		for (int i = 0; i < e.getChildCount(); i++)
			b.append(texts(e.getChildByIndex(i)));
		return b.toString();
	}

	/** Another player on the server: logged in and, with a map id, a score saved for it; waits for the answer. */
	private Socket player(String id, String name, int mapid, long money) throws IOException {
		return player(id, name, mapid, money, 3);
	}

	private Socket player(String id, String name, int mapid, long money, int star) throws IOException {
		Socket s = new Socket(System.getProperty("server.host"), Integer.getInteger("server.port"));
		s.setSoTimeout(5000);
		send(s, -1, id, id + "@example.com", name, "device");
		if (mapid > 0)
			send(s, 16, id, mapid, money, star);
		DataInputStream in = new DataInputStream(s.getInputStream());
		for (int cmd = 1; cmd != (mapid > 0 ? 16 : 0);) {
			byte[] header = new byte[Session.HEADER_LEN];
			in.readFully(header);
			cmd = in.readByte();
			in.readFully(new byte[myIO.bytes2Int(header)]);
		}
		return s;
	}

	private static void send(Socket s, int cmd, Object... fields) throws IOException {
		Message m = new Message((byte) cmd);
		for (Object f : fields) {
			if (f instanceof String)
				myIO.writeString((String) f, m);
			else if (f instanceof Long)
				myIO.writeLong((Long) f, m);
			else
				myIO.writeInt((Integer) f, m);
		}
		OutputStream out = s.getOutputStream();
		out.write(myIO.int2Bytes(m.getBuffer().getLength()));
		out.write(cmd);
		out.write(m.getBuffer().getData());
	}
}
