/*
 * Drives the game under Robolectric to check how lives are spent and refilled: quitting or losing
 * a level, the alarm broadcast that counts down the refill minutes, the background service that
 * reloads lives and posts notifications, and the heart panel on the map. Saved lives and minutes
 * sit in the preferences from prefs() and in static fields of Share, so tests seed preferences
 * before startGame and assert on both. Alarms are fired by hand through send, which idles the game
 * briefly so the receiver's work is visible before the asserts.
 */
package com.pritevia.goldminersaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import elranix.gs.model.Record;
import elranix.gs.model.Share;
import elranix.gs.model.TextClassViet;
import elranix.gs.service.ServiceGoldMiner;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.scene.MainMenuScene;
import evmezo.gs.scene.MapScene;
import evmezo.gs.sprite.sHeart;
import server.GameServer;

/**
 * startGame, tap, idle, back and scene come from GameTestBase.
 */
public class LivesTest extends GameTestBase {
	private GameServer server;
	/**
	 * Read once per test so closeSession can restore it after a test points the property at its
	 * own server.
	 */
	private final String port = System.getProperty("server.port");

	/**
	 * Clears the static session and any server so the next test starts without a live socket or a
	 * changed port property.
	 */
	@After
	public void closeSession() {
		if (Share.session != null) {
			Share.session.isRun = false;
			try {
				Share.session.itsSocket.close();
			} catch (Exception e) {
			}
			Share.session = null;
		}
		if (server != null) {
			server.stop();
			System.setProperty("server.port", port);
		}
	}

	@Test
	public void quittingOrLosingALevelSpendsALifeAndStartsTheRefillAlarm() {
		startGame();
		playLevelOne();
		back();
		// The touch goes straight to the button view, so down() at 0,0 lies inside the view's own
		// bounds.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_thoat).dispatchTouchEvent(down());
		idle(1);
		assertTrue(scene() instanceof MainMenuScene);
		// No lives are saved yet, so the default 5 drops to 4.
		assertEquals(4, prefs().getInt(Record.rTurn, 5));
		assertEquals(15, Share.CountHeart);
		// getNextScheduledAlarm removes the alarm it returns, which is why the check at the end of
		// this test can expect none.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(Share.directionHeart, shadowOf(alarm.operation).getSavedIntent().getAction());
		// The trigger time falls on a whole minute no more than one minute ahead.
		assertEquals(0, alarm.triggerAtTime % 60000);
		assertTrue(alarm.triggerAtTime - System.currentTimeMillis() <= 60000);

		playLevelOne(); // lost while the countdown runs: it goes on
		idle(61); // the clock runs out short of the goal: give up
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_thua).performClick();
		idle(1);
		assertEquals(3, prefs().getInt(Record.rTurn, 5));
		assertEquals(15, Share.CountHeart);
		// Losing again spends a life but keeps the countdown at 15 and schedules no new alarm.
		assertNull(alarms().getNextScheduledAlarm());
	}

	@Test
	public void eachAlarmLowersTheCountdownAndTheLastAddsALife() throws Exception {
		// 3 lives with 2 minutes left: one broadcast leaves 1 minute, and the alarm it schedules
		// reaches 0 and adds the fourth life.
		prefs().edit().putInt(Record.rTurn, 3).putInt(Record.rCountTurn, 2).commit();
		startGame();
		send(Share.directionHeart);
		assertEquals(1, prefs().getInt(Record.rCountTurn, 0));
		assertEquals(3, Share.Turn);
		send(alarms().getNextScheduledAlarm());

		assertEquals(4, prefs().getInt(Record.rTurn, 0));
		// The countdown restarts at 15 and schedules the next alarm.
		assertEquals(15, prefs().getInt(Record.rCountTurn, 0));
		assertEquals(Share.directionHeart,
				shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent().getAction());

		// lives() also sets Share.CountHeart, since the receiver counts down the value in memory.
		lives(5, 1); // lives already full: the last alarm adds none and sets no other
		send(Share.directionHeart);
		assertEquals(5, prefs().getInt(Record.rTurn, 0));
		assertNull(alarms().getNextScheduledAlarm());
	}

	@Test
	public void theServiceReloadsLivesSetsTheAlarmAndNotifies() throws Exception {
		// Port 0 takes a free port; the property then points the service at it.
		server = GameServer.start(0);
		System.setProperty("server.port", Integer.toString(server.getPort()));
		startGame();
		prefs().edit().putInt(Record.rTurn, 4).putInt(Record.rCountTurn, 1).commit();
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(ServiceGoldMiner.class.getName(), started.getComponent().getClassName());
		// Makes AsyncTasks run at once on the test thread, so the service's loading is done when
		// startCommand returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ServiceGoldMiner service = Robolectric.buildService(ServiceGoldMiner.class, started).create()
				.startCommand(0, 1).get();
		idle(0.1);
		assertEquals(4, Share.Turn);
		assertEquals(1, Share.CountHeart);

		// the service's alarm adds the fifth life and the session's Messenger tells the service
		send(alarms().getNextScheduledAlarm());
		assertEquals(5, prefs().getInt(Record.rTurn, 0));
		// With 5 lives this alarm posts the full-lives notification under id 1.
		send(alarms().getNextScheduledAlarm());
		Notification n = notification();
		assertEquals("Full lives", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(R.drawable.icon, n.icon);
		assertEquals(GameActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		Share.session.itsMessenger.processHeartGame(3);
		send(alarms().getNextScheduledAlarm());
		assertEquals("Add new live", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());

		// The text passed here becomes the notification's body, under the friend title.
		service.doneAcceptLive("A friend sent you a life");
		send(alarms().getNextScheduledAlarm());
		n = notification();
		assertEquals(TextClassViet.friendaddlives, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("A friend sent you a life", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void theHeartsPanelShowsLivesAndMinutes() {
		prefs().edit().putInt(Record.rTurn, 3).putInt(Record.rCountTurn, 12).commit();
		startGame();
		// Screen coordinates are on the 800x480 layout.
		tap(403, 219); // Play: the map opens level 1's panel
		idle(1);
		List<sHeart> hearts = new ArrayList<sHeart>();
		collectHearts(MapScene.getInstace().cameraHUD, hearts);
		assertEquals(5, hearts.size());
		// Tile 0 is a full heart and tile 1 an empty one: 3 lives fill hearts 0 to 2.
		assertEquals(0, hearts.get(2).getCurrentTileIndex());
		assertEquals(1, hearts.get(3).getCurrentTileIndex());
		assertEquals(1, hearts.get(4).getCurrentTileIndex());
		assertEquals("12", minutes(hearts.get(3)));
		// Only the first empty heart shows the minutes; the later ones hide their text.
		assertFalse(hearts.get(4).getChildByIndex(0).isVisible());

		tapHeart(hearts.get(0));
		assertEquals("Add new live in 12 minutes.", ShadowToast.getTextOfLatestToast());
		send(Share.directionHeart);
		assertEquals("11", minutes(hearts.get(3)));

		// With 3 lives and 1 minute left, the next broadcast fills heart 3 and moves the
		// countdown, restarted at 15, to heart 4.
		lives(3, 1);
		send(Share.directionHeart);
		assertEquals(0, hearts.get(3).getCurrentTileIndex());
		assertEquals("15", minutes(hearts.get(4)));
		send(Share.directionHeart);
		assertEquals("14", minutes(hearts.get(4)));

		lives(4, 1);
		send(Share.directionHeart);
		assertEquals(0, hearts.get(4).getCurrentTileIndex());
		tapHeart(hearts.get(4));
		assertEquals("Full lives", ShadowToast.getTextOfLatestToast());
	}

	private void playLevelOne() {
		tap(403, 219); // Play on the menu
		idle(1);
		tap(290, 400); // Play on the level's panel
		idle(3);
		assertTrue(scene() instanceof GameSceneSingle);
	}

	private SharedPreferences prefs() {
		// Mode 0 is the private mode.
		return RuntimeEnvironment.getApplication().getSharedPreferences(Record.rSaveUser, 0);
	}

	/** Lives and minutes left as saved, and the minutes in memory, as a running countdown has them. */
	private void lives(int turn, int minutes) {
		prefs().edit().putInt(Record.rTurn, turn).putInt(Record.rCountTurn, minutes).commit();
		Share.CountHeart = minutes;
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.ALARM_SERVICE));
	}

	/**
	 * The game posts its notifications under id 1.
	 */
	private Notification notification() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	/** The alarm's broadcast, as the host delivers it when the alarm goes off. */
	private void send(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
		alarm.operation.send();
		idle(0.1);
	}

	private void send(String action) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
		idle(0.1);
	}

	private MotionEvent down() {
		long t = SystemClock.uptimeMillis();
		return MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0);
	}

	/**
	 * Depth-first, parent before children, so the hearts come in attach order.
	 */
	private void collectHearts(IEntity e, List<sHeart> hearts) {
		if (e instanceof sHeart) {
			hearts.add((sHeart) e);
		}
		for (int i = 0; i < e.getChildCount(); i++) {
			collectHearts(e.getChildByIndex(i), hearts);
		}
	}

	private String minutes(sHeart heart) {
		Text text = (Text) heart.getChildByIndex(0);
		// Fails if the heart is not the one showing the countdown.
		assertTrue(text.isVisible());
		return text.getText().toString();
	}

	private void tapHeart(sHeart heart) {
		float[] c = heart.getSceneCenterCoordinates();
		tap(c[0], c[1]);
	}
}
