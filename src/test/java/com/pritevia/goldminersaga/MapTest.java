/*
 * Checks the level map: its gates and star tiles, page turning by swipe, the marker's walk to a
 * chosen gate, the dialogs a gate or button opens and how they close, the star requirement check
 * and the level-to-page mapping. Progress is seeded in the "level", "star", "item" and "share"
 * preferences before openMap starts the game. The asserts read the AndEngine entity tree under the
 * scene and its HUD through find, texts and hudRow. Coordinates are given on an 800x480 screen,
 * and swipe scales them to the real view size.
 */
package com.pritevia.goldminersaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import elranix.Entity.Heart;
import elranix.gs.model.Share;
import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.scene.LoadScene;
import evmezo.gs.scene.MainMenuScene;
import evmezo.gs.scene.MapScene;
import evmezo.gs.scene.ShopScene;
import evmezo.gs.sprite.MapAnimation;
import evmezo.gs.sprite.bag.NoHeart;
import evmezo.gs.sprite.bag.RequestBag;
import evmezo.gs.sprite.bag.TargetBag;
import evmezo.gs.sprite.bag.UpdateBag;
import evmezo.gs.util.Util;

public class MapTest extends GameTestBase {

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	/** The game to the menu, then the menu's Play. */
	private MapScene openMap() {
		startGame();
		// The menu's Play; the 1.5 s idle lets the map scene load before the cast.
		tap(343, 189);
		idle(1.5);
		return (MapScene) scene();
	}

	/** A drag along y 440 (below the gates) from x1 to x2 on the 800x480 screen. */
	private void swipe(float x1, float x2) {
		// Scales to the view: on a 1600x960 view sx is 2 and y is 880, so x1 500 becomes 1000. The
		// move at the midpoint makes it a drag, not a tap.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float sx = view.getWidth() / 800f;
		float y = 440 * view.getHeight() / 480f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 * sx, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2 * sx, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2 * sx, y, 0));
		idle(0.1);
	}

	/** The entities of a type in the tree under e, in attach order. */
	private static <T> List<T> find(IEntity e, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (int i = 0; i < e.getChildCount(); i++) {
			if (type.isInstance(e.getChildByIndex(i))) {
				found.add(type.cast(e.getChildByIndex(i)));
			}
			found.addAll(find(e.getChildByIndex(i), type));
		}
		return found;
	}

	private static List<String> texts(IEntity e) {
		List<String> texts = new ArrayList<String>();
		for (Text t : find(e, Text.class)) {
			texts.add(t.getText().toString());
		}
		return texts;
	}

	/** The HUD's own sprites on the row y (the page dots at 460, the banner at 30). */
	private static List<Sprite> hudRow(MapScene map, float y) {
		List<Sprite> row = new ArrayList<Sprite>();
		for (int i = 0; i < map.cameraHUD.getChildCount(); i++) {
			IEntity e = map.cameraHUD.getChildByIndex(i);
			if (e.getClass() == Sprite.class && e.getY() == y) {
				row.add((Sprite) e);
			}
		}
		return row;
	}

	/**
	 * The camera centers page p at p*800+400, so page 2 is at 2000. The background's region must
	 * equal the ResourcesManager field named map, the region number and region, read by
	 * reflection. Of the ten page dots only the current one is scaled to 1.5.
	 */
	private static void assertPage(MapScene map, int page, int mapRegion) throws Exception {
		ResourcesManager r = ResourcesManager.getInstance();
		assertEquals(page, map.value);
		assertEquals(page * 800 + 400, r.camera.getCenterX(), 0);
		assertEquals(ResourcesManager.class.getField("map" + mapRegion + "region").get(r),
				((SpriteBackground) map.getBackground()).getSprite().getTextureRegion());
		for (int i = 0; i < 10; i++) {
			assertEquals(i == page ? 1.5f : 1f, hudRow(map, 460).get(i).getScaleX(), 0);
		}
	}

	@Test
	public void mapShowsGatesWithTheirStarsTheTotalsAndThePageOfTheCurrentLevel() throws Exception {
		prefs("level").edit().putInt("level", 30).putInt("levelall", 30).commit();
		prefs("star").edit().putInt("star0", 3).putInt("star1", 1).commit();
		MapScene map = openMap();
		int lines = 0;
		// One gate per line of the map file.
		BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open("file/map.txt")));
		while (in.readLine() != null) {
			lines++;
		}
		List<MapAnimation> gates = find(map, MapAnimation.class);
		assertEquals(lines, gates.size());
		// the gate's tiles for 3 and 0 stars are swapped
		assertEquals(0, gates.get(0).getCurrentTileIndex());
		assertEquals(1, gates.get(1).getCurrentTileIndex());
		assertEquals(3, gates.get(2).getCurrentTileIndex());
		assertEquals("30", texts(gates.get(29)).get(0));
		assertEquals("1200", texts(map.cameraHUD).get(0));
		assertEquals("4", texts(map.cameraHUD).get(1));
		// Level 30 lies on page 2, which shows map region 3.
		assertPage(map, 2, 3);
	}

	@Test
	public void swipesTurnThePagesAndPagesPast7ShowTheUpdatingBanner() throws Exception {
		MapScene map = openMap();
		back(); // the level's TargetBag
		Sprite banner = hudRow(map, 30).get(0);
		// A 100 px drag leaves page 0; the 300 px drag after it turns to page 1.
		swipe(500, 400);
		assertPage(map, 0, 1);
		swipe(600, 300);
		assertPage(map, 1, 2);
		for (int i = 0; i < 6; i++) {
			swipe(700, 100);
		}
		assertPage(map, 7, 8);
		assertFalse(banner.isVisible());
		swipe(700, 100);
		assertPage(map, 8, 9);
		assertTrue(banner.isVisible());
		swipe(700, 100);
		// Page 9 is the last, so the extra swipe keeps it there.
		swipe(700, 100);
		assertPage(map, 9, 10);
		swipe(100, 700);
		assertPage(map, 8, 9);
	}

	@Test
	public void anUnlockedGateWalksTheMarkerThereAndOpensItsTargetBagWhosePlayStartsTheGame() {
		prefs("level").edit().putInt("levelall", 5).commit();
		prefs("star").edit().putInt("star2", 2).commit();
		prefs("item").edit().putInt("item1", 4).putInt("item4", 7).commit();
		MapScene map = openMap();
		back();
		// levelall is 5, so gate 6 opens no dialog.
		tap(680, 245); // gate 6, beyond the highest level reached
		idle(1.5);
		assertFalse(map.isDialog);
		tap(380, 125); // gate 3
		// While the marker walks, the saved level stays 1; it becomes 3 only when the walk ends.
		assertTrue(MapScene.isRun);
		assertEquals(1, prefs("level").getInt("level", 1));
		idle(1.5);
		assertEquals(3, prefs("level").getInt("level", 1));
		Sprite marker = null;
		for (Sprite s : find(map, Sprite.class)) {
			if (s.getTextureRegion() == ResourcesManager.getInstance().mapicon_region) {
				marker = s;
			}
		}
		assertEquals(370, marker.getX(), 0);
		assertEquals(93, marker.getY(), 0);
		List<TargetBag> bags = find(map.cameraHUD, TargetBag.class);
		TargetBag bag = bags.get(bags.size() - 1);
		List<String> texts = texts(bag);
		// Among them are the level number and the item counts 4 and 7 seeded above.
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("3", "700", "4", "0", "7")));
		int lit = 0;
		for (AnimatedSprite s : find(bag, AnimatedSprite.class)) {
			// Tile 0 is a lit star; star2 was set to 2.
			if (s.getTiledTextureRegion() == ResourcesManager.getInstance().star_region && s.getCurrentTileIndex() == 0) {
				lit++;
			}
		}
		assertEquals(2, lit);
		assertEquals(1, find(bag, Heart.class).size());
		boolean loginPrompt = false;
		for (Sprite s : find(bag, Sprite.class)) {
			// Not logged in, so the bag holds the connect button.
			loginPrompt |= s.getTextureRegion() == ResourcesManager.getInstance().button_connect_region;
		}
		assertTrue(loginPrompt);
		tap(240, 395); // Play
		assertTrue(scene() instanceof LoadScene);
		idle(2.5);
		assertTrue(scene() instanceof GameSceneSingle);
	}

	@Test
	public void requirementsLivesAndNewLevelsOpenTheirDialogsAndBackOrTheirCloseButtonClosesThem() {
		prefs("level").edit().putInt("level", 24).putInt("levelall", 24).commit();
		MapScene map = openMap();
		RequestBag request = find(map.cameraHUD, RequestBag.class).get(0);
		// Level 24 is the current level, so the map opens with its RequestBag rather than its
		// TargetBag.
		assertTrue(texts(request).contains("Your money elder 20000 \n       in game!"));
		back();
		assertNull(request.getParent());
		assertFalse(map.isDialog);

		// With no lives, gate 24 opens NoHeart instead of its dialog.
		Share.Turn = 0;
		tap(680, 365); // gate 24
		NoHeart noHeart = find(map.cameraHUD, NoHeart.class).get(0);
		back();
		assertNull(noHeart.getParent());
		assertFalse(map.isDialog);

		Share.Turn = 5;
		tap(680, 365); // gate 24 again
		request = find(map.cameraHUD, RequestBag.class).get(0);
		tap(594, 94); // its close button, at its top right corner
		assertNull(request.getParent());
		assertFalse(map.isDialog);

		prefs("level").edit().putInt("levelall", 86).commit();
		// Seven swipes go from level 24's page 2 to page 9, where gate 86 lies.
		for (int i = 0; i < 7; i++) {
			swipe(700, 100);
		}
		tap(80, 125); // gate 86
		idle(1.5);
		// Gate 86 is reached, and the level is saved once the marker's walk ends.
		assertEquals(86, prefs("level").getInt("level", 1));
		UpdateBag update = find(map.cameraHUD, UpdateBag.class).get(0);
		back();
		assertNull(update.getParent());
		tap(80, 125); // gate 86 again
		update = find(map.cameraHUD, UpdateBag.class).get(0);
		tap(594, 114); // its close button
		assertNull(update.getParent());
		back();
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void theShopButtonOpensTheShopOnlyWhenTheLevelsRequirementIsMetAsDoItemIcons() {
		prefs("level").edit().putInt("level", 24).putInt("levelall", 24).commit();
		startGame();
		Share.Turn = 0; // the map opens with NoHeart, not the level's RequestBag
		tap(343, 189);
		idle(1.5);
		MapScene map = (MapScene) scene();
		back();
		Share.Turn = 5;
		// The shop button at the top right; with the level's requirement unmet it opens the
		// RequestBag and the scene stays the map.
		tap(750, 40);
		RequestBag request = find(map.cameraHUD, RequestBag.class).get(0);
		assertTrue(scene() instanceof MapScene);
		back();
		assertNull(request.getParent());
		// With 20000 gold saved the requirement is met and the shop opens.
		prefs("share").edit().putLong("gold", 20000).commit();
		tap(750, 40);
		assertTrue(scene() instanceof ShopScene);
		back(); // to a new map with level 24's TargetBag
		idle(1.5);
		tap(180, 315); // its first item icon
		assertTrue(scene() instanceof ShopScene);
	}

	@Test
	public void checkTargetAsksForStarsUntilThereAreEnough() {
		MapScene map = openMap();
		assertEquals("Your star is 90", map.checkTarget(55));
		// Three stars on each of 30 levels make 90 stars, after which level 55 and level 54 ask
		// for nothing.
		for (int i = 0; i < 30; i++) {
			map.star.writeStarSP(i, 3);
		}
		assertEquals("", map.checkTarget(55));
		assertEquals("", map.checkTarget(54));
	}

	@Test
	public void mapValueBoundsThePages() {
		Util util = new Util();
		// Pages change between levels 13 and 14 and between 85 and 86.
		assertEquals(1, util.mapValue(13));
		assertEquals(2, util.mapValue(14));
		assertEquals(8, util.mapValue(85));
		assertEquals(9, util.mapValue(86));
	}
}
