/*
 * Checks level 1 as read from the level file, namely its time, its three gold requirements and its
 * first object, then checks that level 85 has objects and that the map file yields 107 gates.
 */
package com.pritevia.goldminersaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;

import org.junit.Test;

import evmezo.gs.util.Json;
import evmezo.gs.util.Map;
import evmezo.gs.util.MapObject;
import evmezo.gs.util.Point;

/** The data the game loads at its start: the levels (ParseJson, Json) and the map's gates (Map). */
public class GameDataTest extends GameTestBase {

	@Test
	public void levelReadWithItsTimeRequirementsAndObjects() throws Exception {
		// The game is started first because ParseJson opens the assets through
		// GameActivity.getInstance.
		startGame();
		MapObject level = new Json().getObjectInMap(1);
		assertEquals(60, level.getTime());
		assertEquals(600, (int) level.getRequire().get(0));
		assertEquals(900, (int) level.getRequire().get(1));
		assertEquals(1200, (int) level.getRequire().get(2));
		evmezo.gs.util.Object nugget = (evmezo.gs.util.Object) level.getObj().get(0);
		assertEquals("17", nugget.getId());
		assertEquals(360, nugget.getPoitX());
		assertEquals(250, nugget.getPointY());
		assertFalse(new Json().getObjectInMap(85).getObj().isEmpty());
	}

	@Test
	public void gatesReadOnePerLine() throws Exception {
		// The game is started first so the map data is read from the game's own assets.
		startGame();
		HashMap<Integer, Point> gates = new Map().getDatalevel();
		assertEquals(107, gates.size());
		assertEquals(50, gates.get(1).getPosX());
		assertEquals(93, gates.get(1).getPosY());
	}
}
