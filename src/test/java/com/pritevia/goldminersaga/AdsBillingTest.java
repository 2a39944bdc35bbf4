/*
 * Plays the game through taps on the 800x480 screen and checks three things: the banner's
 * visibility, the interstitial after a won level, and the toasts and saved gold and lives after
 * unpaid and paid purchases. The paid case is produced by setting Billing's static paid flag
 * through reflection. The coordinates are scene positions of buttons reached from the main menu,
 * and the idle calls give each scene change time to take effect.
 */
package com.pritevia.goldminersaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import elranix.gs.model.Record;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.scene.MapScene;
import evmezo.gs.scene.ShopScene;
import store.Billing;

public class AdsBillingTest extends GameTestBase {

	@Test
	public void theBannerHidesOnTheMapAndShowsWithSettings() {
		startGame();
		View banner = banner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		tap(403, 219); // Play
		idle(1);
		assertTrue(scene() instanceof MapScene);
		// The map hides the banner; settings, reached back through the level panel and the menu,
		// show it again.
		assertEquals(View.GONE, banner.getVisibility());
		back(); // the level's panel
		back(); // the menu
		idle(1);
		tap(767, 449); // Settings
		idle(1);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void aWonLevelShowsAnInterstitial() throws Exception {
		startGame();
		tap(403, 219);
		idle(1);
		tap(290, 400); // Play level 1
		idle(3);
		assertTrue(scene() instanceof GameSceneSingle);
		GameSceneSingle.money = 600; // the level's goal, as pulled gold would pay it
		// Waiting past level 1's 60-second time ends the level with its goal met, which unlocks
		// level 2 and shows the interstitial.
		idle(61);
		assertEquals(2, activity.level.readLevel());
		// The interstitial is reached by reflection, through the private inner field of the Ads
		// object.
		Object inner = field(activity.ads, "inner");
		assertTrue(((InterstitialAd) field(inner, "interstitial")).isShown());
	}

	@Test
	public void purchasesAnsweredUnpaidLeaveGoldAndLives() {
		// Starting with 2 lives shows that the failed purchase leaves the count unchanged.
		prefs().edit().putInt(Record.rTurn, 2).commit();
		startGame();
		tap(403, 219);
		idle(1);
		tap(30, 123); // add lives, on the hearts panel
		assertEquals("Buy lives Failure", ShadowToast.getTextOfLatestToast());
		assertEquals(2, prefs().getInt(Record.rTurn, 0));

		// Three gold offers are listed; the test checks the first one's name and price and the
		// third one's name.
		ListView offers = openBuyGold();
		assertEquals(3, offers.getChildCount());
		assertEquals("Buy 25.000 Gold", text(offers, 0, R.id.tv_item_name));
		assertEquals("Price 0.99 $", text(offers, 0, R.id.tv_item_description));
		assertEquals("Buy 200.000 Gold", text(offers, 2, R.id.tv_item_name));
		offers.getChildAt(0).findViewById(R.id.bt_buy).performClick();
		idle(0.5);
		assertEquals("Buy gold failure", ShadowToast.getTextOfLatestToast());
		// 1200 is the default gold in the share preferences, so the unpaid purchase left it
		// untouched.
		assertEquals(1200, gold());
	}

	@Test
	public void aPaidPurchaseAddsGoldAndLives() throws Exception {
		// Each test runs in a fresh sandbox, so this static flag does not carry over into other
		// tests.
		Field paid = Billing.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.set(null, true);
		prefs().edit().putInt(Record.rTurn, 2).commit();
		startGame();
		tap(403, 219);
		idle(1);
		tap(30, 123);
		assertEquals("Add 5 lives.", ShadowToast.getTextOfLatestToast());
		// Paid lives raise the count from 2 to 5.
		assertEquals(5, prefs().getInt(Record.rTurn, 0));

		openBuyGold().getChildAt(1).findViewById(R.id.bt_buy).performClick();
		idle(0.5);
		// The second offer adds 100000 gold to the default 1200.
		assertEquals(101200, gold());
	}

	/** From the map's level panel to the shop, then its Buy gold button. */
	private ListView openBuyGold() {
		tap(192, 328);
		idle(1);
		assertTrue(scene() instanceof ShopScene);
		tap(595, 33);
		idle(0.5);
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_buy_cast);
	}

	private View banner() {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof AdView) {
				return v;
			}
		}
		throw new AssertionError("no banner");
	}

	private String text(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	/**
	 * Read straight from the share preferences, with 1200 when nothing has been saved yet.
	 */
	private long gold() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE)
				.getLong("gold", 1200);
	}

	private android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Record.rSaveUser, 0);
	}

	/**
	 * Looks up only fields declared on the object's own class, not on its superclasses.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
