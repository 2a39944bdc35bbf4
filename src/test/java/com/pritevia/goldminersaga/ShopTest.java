/*
 * Tests the shop scene. openShop stores the gold, then goes menu, Play, map, closes the level
 * panel with Back and taps the shop button. Other tests reach the shop through an item icon on the
 * level panel. Prices, item counts and gold are read back from the "item" and "share" preferences,
 * and from ShopScene's private Text and sprite fields through reflection.
 */
package com.pritevia.goldminersaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import elranix.gs.dialog.DialogCast;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.scene.LoadScene;
import evmezo.gs.scene.MapScene;
import evmezo.gs.scene.ShopScene;

public class ShopTest extends GameTestBase {

	/** Menu -> Play -> map; Back closes the level panel, then the shop button. */
	private void openShop(long gold) {
		RuntimeEnvironment.getApplication().getSharedPreferences("share", 0).edit()
				.putLong("gold", gold).commit();
		startGame();
		tap(363, 209);
		idle(1.5);
		back();
		tap(750, 40);
		assertTrue(scene() instanceof ShopScene);
	}

	private Object field(Object owner, String name) {
		try {
			// getDeclaredField looks only in the runtime class itself, not its superclasses, so
			// the name must be declared by the scene's own class. Reflection errors become
			// unchecked, so tests need no throws clause.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private String text(String name) {
		return ((Text) field(scene(), name)).getText().toString();
	}

	@Test
	public void pickingAnItemHighlightsItAndShowsItsPrice() {
		startGame();
		tap(363, 209);
		idle(1.5);
		tap(192, 328); // the ice icon on the level panel
		assertTrue(scene() instanceof ShopScene);
		tap(622, 170);
		assertEquals("Power : Add 50% power \n       8000$", text("txt"));
		// Tile 1 marks the picked item; the others stay on tile 0.
		assertEquals(1, ((AnimatedSprite) field(scene(), "as_item4")).getCurrentTileIndex());
		assertEquals(0, ((AnimatedSprite) field(scene(), "as_item1")).getCurrentTileIndex());
	}

	@Test
	public void buyTakesThePriceAndSavesOrToastsWhenShort() {
		openShop(10000);
		tap(321, 170); // dynamite
		tap(407, 275); // buy
		SharedPreferences item = activity.getSharedPreferences("item", 0);
		SharedPreferences gold = activity.getSharedPreferences("share", 0);
		// Dynamite costs 2500: 10000 - 2500 = 7500, and one is added under item2.
		assertEquals(7500, gold.getLong("gold", 0));
		assertEquals(1, item.getInt("item2", 0));
		assertEquals("7500", text("txt_Gold"));
		tap(622, 170); // power, 8000
		tap(407, 275);
		// Power costs 8000, which is more than the 7500 left, so only a toast appears and gold and
		// item4 are unchanged.
		assertEquals("You not enough money!!!", ShadowToast.getTextOfLatestToast());
		assertEquals(7500, gold.getLong("gold", 0));
		assertEquals(0, item.getInt("item4", 0));
	}

	@Test
	public void buyGoldListsTheOffersAndAnUnpaidBuyFails() {
		openShop(1200);
		tap(595, 33);
		DialogCast dialog = (DialogCast) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView list = (ListView) dialog.findViewById(R.id.lv_buy_cast);
		// Three offers, each built through the adapter's getView. Index 2 is the 200.000 gold
		// offer, and tapping it without a completed purchase fails.
		assertEquals(3, list.getAdapter().getCount());
		View offer = list.getAdapter().getView(2, null, list);
		assertEquals("Buy 200.000 Gold", ((TextView) offer.findViewById(R.id.tv_item_name)).getText());
		offer.findViewById(R.id.bt_buy).performClick();
		idle(0.1);
		assertEquals("Buy gold failure", ShadowToast.getTextOfLatestToast());
		assertEquals(1200, activity.getSharedPreferences("share", 0).getLong("gold", 0));
	}

	@Test
	public void startShowsTheRequiredGoldThenTheLevel() {
		openShop(1200);
		tap(736, 31);
		assertTrue(scene() instanceof LoadScene);
		idle(1);
		String digits = "";
		// Every LoadScene child is read as a digit sprite whose tile index is the digit. Level 1
		// needs 600 gold, so they read 6, 0, 0.
		for (int i = 0; i < scene().getChildCount(); i++) {
			IEntity child = scene().getChildByIndex(i);
			digits += ((AnimatedSprite) child).getCurrentTileIndex();
		}
		assertEquals("600", digits);
		idle(1.2);
		assertTrue(scene() instanceof GameSceneSingle);
	}

	@Test
	public void backReturnsToTheMap() {
		openShop(1200);
		back();
		assertTrue(scene() instanceof MapScene);
	}
}
