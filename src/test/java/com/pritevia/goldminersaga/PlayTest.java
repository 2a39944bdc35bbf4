/*
 * Drives whole levels under Robolectric the way a player would. play() stores the wanted level in
 * the "level" preferences, starts the game and taps through the menu and map into GameSceneSingle.
 * Each test then taps fixed screen points, advances time with idle, and asserts on the game's
 * static and instance fields, HUD texts, dialogs and stored preferences. Any preferences a test
 * needs, such as gold or items, are committed before play() so they are in place when the game
 * starts. throwAt, clock, money, press and finishPanelShown turn aiming, the HUD clock and money,
 * dialog buttons and the finish panel into single calls.
 */
package com.pritevia.goldminersaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import elranix.gs.model.Record;
import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.scene.MapScene;
import evmezo.gs.scene.ShopScene;
import evmezo.gs.sprite.Hook;
import evmezo.gs.sprite.Miner;
import evmezo.gs.sprite.Mouse;
import evmezo.gs.sprite.Object;
import evmezo.gs.sprite.TNT;
import evmezo.gs.sprite.bag.HelpBag;
import evmezo.gs.sprite.bag.TargetBag;

/** Playing a level: GameSceneSingle, its hook, objects, items, clock, dialogs and finish panel. */
public class PlayTest extends GameTestBase {

	/**
	 * Mode 0 is Context.MODE_PRIVATE. Each name is its own preferences file; the tests use
	 * "level", "item", "share", "star" and Record.rSaveUser.
	 */
	private SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	/** Menu -> map (the panel of the current level) -> its Play -> the level after LoadScene. */
	private GameSceneSingle play(int level) {
		// commit() writes synchronously, so the level is stored before startGame runs and the map
		// opens on that level's panel.
		prefs("level").edit().putInt("level", level).commit();
		startGame();
		// (363, 209) is the menu's Play, as openShop in ShopTest also uses; after 1.5 s on the
		// map, (290, 400) is the level panel's Play.
		tap(363, 209);
		idle(1.5);
		tap(290, 400);
		// Polls in 0.05 s steps, at most 60 of them (3 s), until LoadScene has given way to the
		// level. If that never happens the method still returns and the later assertions fail.
		for (int i = 0; i < 60 && !(scene() instanceof GameSceneSingle); i++) {
			idle(0.05);
		}
		idle(0.1);
		return GameSceneSingle.getInstace();
	}

	/** Taps when the swinging hook points at the object's centre. */
	private void throwAt(Object o) {
		Hook hook = GameSceneSingle.hook1;
		// Aim angle from the hook pivot (rXo, rYo), offset by 15 on each axis, to the object's
		// centre. atan2 takes y first and screen y grows downward, so 0° is straight right and 90°
		// straight down. Example: a centre 100 right and 100 below the offset pivot gives 45°.
		double angle = Math.toDegrees(Math.atan2(o.getY() + o.getHeight() / 2 - hook.rYo - 15,
				o.getX() + o.getWidth() / 2 - hook.rXo - 15));
		// Waits in 16 ms frames, at most 400 (6.4 s), until the swinging Hook.angle is within 1°
		// of the aim. The tap then throws at the same point, (400, 300), used for every throw
		// here.
		for (int i = 0; i < 400 && Math.abs(Hook.angle - angle) > 1; i++) {
			idle(0.016);
		}
		tap(400, 300);
	}

	/** The two digits of the HUD clock. */
	private String clock() {
		IEntity clock = GameSceneSingle.getInstace().timeSprite;
		// Child 0 is the tens digit and child 1 the units, each an AnimatedSprite whose tile index
		// is the digit. The tens sprite is hidden below ten, so 8 seconds reads "8", not "08".
		AnimatedSprite tens = (AnimatedSprite) clock.getChildByIndex(0);
		return (tens.isVisible() ? "" + tens.getCurrentTileIndex() : "")
				+ ((AnimatedSprite) clock.getChildByIndex(1)).getCurrentTileIndex();
	}

	private String money() {
		// The HUD text, such as "$500"; GameSceneSingle.money holds the same amount as a number.
		return GameSceneSingle.tvMoney.getText().toString();
	}

	private void press(int button) {
		View view = ShadowDialog.getLatestDialog().findViewById(button);
		// A DOWN then an UP event at (1, 1) make a full press through the view's touch handling
		// rather than performClick; the 0.2 s idle lets its result run.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		idle(0.2);
	}

	private boolean finishPanelShown() {
		GameSceneSingle game = GameSceneSingle.getInstace();
		// The panel counts as shown only when the level scene has exactly one child and that child
		// is a TargetBag.
		return game.getChildCount() == 1 && game.getChildByIndex(0) instanceof TargetBag;
	}

	@Test
	public void theLevelBuildsFromItsData() {
		// Level data checked here: the third background, the long map music, the first 14 objects
		// in order, the fifth at x = 45, the light overlay on the HUD, the HUD texts and the
		// clock.
		GameSceneSingle game = play(28); // band 25-33, two moving lights
		ResourcesManager res = ResourcesManager.getInstance();
		assertSame(res.textureRegionBackground3, ((SpriteBackground) game.getBackground()).getSprite().getTextureRegion());
		assertTrue(res.musicMapLongdat.isPlaying());
		String types = "";
		for (Object o : GameSceneSingle.arrayGolds.subList(0, 14)) {
			types += o.getClass().getSimpleName() + " ";
		}
		assertEquals("BublLight BublLight Jewel Jewel Gold Jewel Jewel Gold Gold Gold Stones Stones Stones TNT ", types);
		assertEquals(45, GameSceneSingle.arrayGolds.get(4).getX(), 0);
		assertSame(GameSceneSingle.sceneHUD, game.recObj.getParent()); // the dark overlay of the lights
		String hud = "";
		for (int i = 0; i < GameSceneSingle.sceneHUD.getChildCount(); i++) {
			if (GameSceneSingle.sceneHUD.getChildByIndex(i) instanceof Text) {
				hud += ((Text) GameSceneSingle.sceneHUD.getChildByIndex(i)).getText() + " ";
			}
		}
		// Only Text children are joined, each followed by a space, hence the trailing space.
		assertEquals("$1650 $0 ", hud);
		assertEquals("59", clock());
		assertSame(game, GameSceneSingle.miner.getParent());
		float light = GameSceneSingle.arrayGolds.get(1).getX();
		float swing = Hook.angle;
		idle(0.5);
		// After 0.5 s the light at index 1 has moved left and the hook has swung.
		assertTrue(GameSceneSingle.arrayGolds.get(1).getX() < light);
		assertTrue(Hook.angle != swing);
		Hook hook = GameSceneSingle.hook1;
		// The hook stays 15 from its pivot at any angle; the 0.5 tolerance absorbs float rounding.
		assertEquals(15, Math.hypot(hook.getX() - hook.rXo, hook.getY() - hook.rYo), 0.5); // R from its pivot
	}

	@Test
	public void aTapThrowsTheHookWhichMissesOrPullsTheFirstObjectItTouches() {
		GameSceneSingle game = play(1);
		Object nugget = GameSceneSingle.arrayGolds.get(0);
		// Waits until the swing is within 8° of level, so the throw goes right, where level 1 has
		// nothing.
		for (int i = 0; i < 400 && Hook.angle > 8; i++) {
			idle(0.016);
		}
		tap(400, 300); // nearly level to the right: nothing there
		assertTrue(game.isFling);
		idle(4);
		assertEquals("$0", money());
		// Still 11 objects: a miss removes nothing.
		assertEquals(11, GameSceneSingle.countObject);
		assertFalse(game.isTouch);

		throwAt(nugget); // 500 straight below the hook
		idle(2);
		assertTrue(game.isPull);
		// At 2 s the hook is pulling, but money only rises when the heavy nugget arrives, about 5
		// s after the throw.
		assertEquals(0, GameSceneSingle.money); // heavy: still on its way up
		idle(3);
		assertEquals(500, GameSceneSingle.money);
		assertEquals("$500", money());
		assertNull(nugget.getParent());
		assertEquals(10, GameSceneSingle.countObject);
	}

	@Test
	public void aTntBlowsUpWhatIsNearItAndAnotherTntInItsBlastBlowsUpToo() {
		GameSceneSingle game = play(7);
		ArrayList<Object> objects = GameSceneSingle.arrayGolds;
		objects.get(0).setVisible(false); // the walking pig, out of the hook's way
		// No level has two TNTs: a second one in the first one's blast, out of the hook's way.
		TNT second = new TNT(250, 300, 40, 48, ResourcesManager.getInstance().textureRegionTNT,
				ResourcesManager.getInstance().vbom, 0, 90, "tnt");
		game.attachChild(second);
		// Inserted before the last entry, so it becomes index 14 and the old last entry moves up
		// one. Destroyed objects leave null in arrayGolds, so these indices stay valid for the
		// assertions.
		objects.add(objects.size() - 1, second);
		throwAt(objects.get(13));
		idle(2);
		assertNull(objects.get(13)); // the TNT hit
		assertNull(objects.get(9)); // a stone in its blast
		assertNull(objects.get(14)); // the second TNT
		assertNull(objects.get(2)); // a nugget, a jewel and a gold in the second blast only
		assertNull(objects.get(5));
		assertNull(objects.get(7));
		assertNotNull(objects.get(8)); // beyond both
		// Blown-up objects pay nothing.
		assertEquals("$0", money());
	}

	@Test
	public void aMouseWalksOnWithTheJewelItTookAndATntBlastOnAnotherMouseLeavesItsLoad() {
		GameSceneSingle game = play(15);
		ArrayList<Object> objects = GameSceneSingle.arrayGolds;
		ResourcesManager res = ResourcesManager.getInstance();
		objects.get(0).setVisible(false); // the walking pig, out of the hook's way
		// arrayGolds slots set to null by destruction keep the indices stable; index 8 below is
		// the jewel.
		Mouse carrier = (Mouse) objects.get(1); // walks left from 631 onto the jewel at 376
		// No level has two mice or a mouse by a TNT: both above the carrier's path.
		TNT tnt = new TNT(650, 100, 40, 48, res.textureRegionTNT, res.vbom, 0, 90, "tnt");
		Mouse other = new Mouse(700, 110, 40, 40, res.ttrMouse2, res.vbom, 0, 0, "bezel_pig_2");
		game.attachChild(tnt);
		game.attachChild(other);
		objects.add(objects.size() - 1, tnt);
		// Added after tnt at the same position, so it sits just before the old last entry, at size
		// - 2, with tnt before it.
		objects.add(objects.size() - 1, other);
		idle(2.5);
		assertNull(objects.get(8)); // the jewel, taken
		float x = carrier.getX();
		idle(0.2);
		assertTrue(carrier.getX() < x); // still walking left
		throwAt(tnt);
		idle(2);
		assertNull(objects.get(objects.size() - 2)); // the other mouse, blown up
		// The carrier is outside the blast, and its carried sprite stays visible.
		assertTrue(carrier.sprite.isVisible()); // the carrier keeps its jewel
	}

	@Test
	public void itemsOnTheHudAddTimeFreezeStrengthenAndBlowUpTheCatch() {
		// One of each of the four items is stored before the level starts. All four are used
		// below, so the final sum is 0.
		prefs("item").edit().putInt("item1", 1).putInt("item2", 1).putInt("item3", 1).putInt("item4", 1).commit();
		GameSceneSingle game = play(1);
		idle(5);
		tap(775, 40); // clock: +15 s, at most 60
		// After 5 s, adding 15 would pass 60, so the cap applies; the clock reads 59, as at a
		// fresh start.
		assertEquals("59", clock());
		tap(625, 40); // ice
		String frozen = clock();
		idle(5);
		assertEquals(frozen, clock());
		tap(725, 40); // strength
		assertTrue(game.inPower);
		Object nugget = GameSceneSingle.arrayGolds.get(0);
		throwAt(nugget);
		// Waits up to 100 frames for the hook to catch the nugget and start pulling, so the
		// dynamite has a catch to hit.
		for (int i = 0; i < 100 && !game.isPull; i++) {
			idle(0.016);
		}
		tap(675, 40); // dynamite on the nugget being pulled
		assertNull(nugget.getParent());
		assertTrue(GameSceneSingle.isFrzee);
		idle(16); // the ice lasts 15.5 s
		assertEquals("$0", money());
		assertFalse(GameSceneSingle.isFrzee);
		// Once the ice ends the clock runs again and drops below the frozen reading.
		assertTrue(Integer.parseInt(clock()) < Integer.parseInt(frozen));
		SharedPreferences items = prefs("item");
		// Each getInt defaults to -1, so a missing key would pull the sum below 0. A sum of 0
		// means all four items were stored and used up.
		assertEquals(0, items.getInt("item1", -1) + items.getInt("item2", -1) + items.getInt("item3", -1) + items.getInt("item4", -1));
	}

	@Test
	public void theClockTicksUnderTenSecondsAndAtZeroShortOfTheGoalOffersTimeButNeeds8000Gold() {
		play(1);
		idle(51);
		// The clock starts at 59, so 51 s later it reads 8, and the ticking sound has begun under
		// ten seconds.
		assertEquals("8", clock());
		assertTrue(ResourcesManager.getInstance().soundTickingClook.isPlaying());
		idle(9);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_add).performClick(); // 1200 gold
		idle(0.1);
		assertEquals("You not enough money!", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		idle(1);
		assertTrue(finishPanelShown()); // failed: a life less
		// The default 5 stands for the stored lives; 4 means the failed level took one.
		assertEquals(4, prefs(Record.rSaveUser).getInt(Record.rTurn, 5));
		assertEquals(1200, prefs("share").getLong("gold", 1200)); // unchanged
	}

	@Test
	public void with8000GoldTheContinueDialogBuysTwentySecondsOnce() {
		prefs("share").edit().putLong("gold", 9000).commit();
		play(1);
		idle(60);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_add).performClick();
		idle(0.1);
		assertFalse(dialog.isShowing());
		// Buying 20 s shows 19, the same way a fresh 60 shows 59; at 10 s or more the ticking
		// stops.
		assertEquals("19", clock());
		// 9000 - 8000 = 1000.
		assertEquals(1000, prefs("share").getLong("gold", 0));
		assertFalse(ResourcesManager.getInstance().soundTickingClook.isPlaying());
		idle(20);
		// No new dialog appears when time runs out again, so the offer comes once per level.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(finishPanelShown());
	}

	@Test
	public void backPausesTheLevelUntilContinueAndReplayCostsALifeAndGoesToTheShopWhereStartMakesANewMiner() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// An accelerometer is registered in the shadow SensorManager so the miner can listen to
		// it; this is checked at the end.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		GameSceneSingle game = play(1);
		Miner miner = GameSceneSingle.miner;
		back();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		String paused = clock();
		// The pause and resume happen while the pause dialog is still open; the clock must stay
		// frozen through them.
		controller.pause().resume(); // the app comes back with the dialog open
		idle(3);
		assertEquals(paused, clock());
		press(R.id.btn_choitiep);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		idle(3);
		assertFalse(paused.equals(clock()));
		back();
		press(R.id.btc_choilai);
		assertTrue(scene() instanceof ShopScene);
		assertEquals(4, prefs(Record.rSaveUser).getInt(Record.rTurn, 5));
		tap(736, 31); // Start
		idle(2.2);
		assertTrue(shadowOf(sensors).hasListener(GameSceneSingle.miner));
		// The old Miner object, kept in miner, must be unregistered, or tilt events would reach
		// both miners.
		assertFalse(shadowOf(sensors).hasListener(miner)); // the tilt reaches the new miner alone
	}

	@Test
	public void aPassedLevelShowsItsStarsAndSavesThemTheNextLevelAndTheGold() {
		play(1);
		throwAt(GameSceneSingle.arrayGolds.get(0)); // 500
		idle(5);
		throwAt(GameSceneSingle.arrayGolds.get(7)); // 300, far down on the left
		idle(12);
		assertEquals("$800", money());
		// Money 800 is over the 600 goal but under 900, so one star; star0 is level 1's slot and
		// levelall becomes 2.
		idle(45); // time is up with the goal, 600, met: one star, up to 900
		assertTrue(finishPanelShown());
		assertEquals(1, prefs("star").getInt("star0", 0));
		assertEquals(2, prefs("level").getInt("levelall", 0));
		tap(415, 395); // Share
		// This toast appears because no Facebook session is open.
		assertEquals("Please login facebook", ShadowToast.getTextOfLatestToast());
		tap(190, 395); // Next
		assertTrue(scene() instanceof MapScene);
		assertEquals(2, prefs("level").getInt("level", 0));
		// 1200 starting gold + 800 earned = 2000.
		assertEquals(2000, prefs("share").getLong("gold", 0));
	}

	@Test
	public void starsFollowTheThreeRequirementsAndAReplayedLevelPaysHalf() {
		play(1);
		int[] stars = new int[3];
		long[] moneys = { 899, 900, 1200 }; // level 1 asks 600, 900 and 1200
		for (int i = 0; i < 3; i++) {
			// money is set directly, so each round ends exactly at one threshold. 899 is one short
			// of two stars, 900 earns two and 1200 earns three.
			GameSceneSingle.money = moneys[i];
			// 61 s lets the 60 s clock run out and the finish panel store the stars.
			idle(61);
			stars[i] = prefs("star").getInt("star0", 0);
			if (i < 2) {
				// Replay leads to the shop; (736, 31) is its Start, and the 2.2 s covers
				// LoadScene, as in ShopTest.
				tap(265, 395); // Replay: the shop, then its Start
				tap(736, 31);
				idle(2.2);
			}
		}
		assertEquals("[1, 2, 3]", java.util.Arrays.toString(stars));
		tap(190, 395); // Next
		// Only the last round is followed by Next. The expected gold is the starting 1200 plus
		// half of that round's 1200, because level 1 had already been passed.
		assertEquals(1200 + 600, prefs("share").getLong("gold", 0));
		assertEquals(2, prefs("level").getInt("levelall", 0));
	}

	@Test
	public void aHelpPanelComesFirstAndTheMinerOfARunningLevelFollowsTheTilt() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		GameSceneSingle game = play(25);
		IEntity hud = GameSceneSingle.sceneHUD;
		// On level 25 a HelpBag is the top HUD child. While it shows, a tap throws nothing and the
		// clock stays at 60.
		assertTrue(hud.getChildByIndex(hud.getChildCount() - 1) instanceof HelpBag);
		tap(400, 300);
		assertFalse(game.isFling);
		assertEquals("60", clock());
		idle(5);
		assertFalse(hud.getChildByIndex(hud.getChildCount() - 1) instanceof HelpBag);
		assertFalse("60".equals(clock()));
		float x = GameSceneSingle.miner.getX();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { 0, 20, 0 }).setTimestamp(1).build());
		idle(0.1);
		// A tilt value of 20 on the second axis moves the miner exactly 20 on x. The hook pivot
		// follows, 50 to the right of the miner.
		assertEquals(x + 20, GameSceneSingle.miner.getX(), 0);
		assertEquals(x + 50, GameSceneSingle.hook1.rXo, 0);
		tap(400, 300);
		assertTrue(game.isFling);
	}
}
