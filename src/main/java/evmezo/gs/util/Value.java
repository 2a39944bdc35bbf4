/*
 * Holds the game's tuning data as public, non-final instance fields: point values per collectible
 * kind, sprite heights and widths, prices, speeds, tag and type strings for reading entity data,
 * and getType, which turns a numeric entity index into one of those type strings. Most size fields
 * are set by field initializers that ask the ResourcesManager singleton for a texture region's
 * getHeight() or getWidth(). That happens while the object is being built, so those regions must
 * already be loaded before a Value is constructed. If one is still null, construction throws a
 * NullPointerException. Because every field is public and mutable, a change made through one
 * instance is seen by any code holding that same instance.
 */
package evmezo.gs.util;

import evmezo.gs.manager.ResourcesManager;

public class Value {
	/**
	 * Nothing in this class assigns this grid, so it stays null until a caller sets it.
	 */
	public int[][] map;

	// bag
	public int BAG = 1;
	// dynamite - pháo
	public int TNT = 10;

	// jewel
	public int JEWEL_0 = 300;

	public int JEWEL_1 = 300;
	public int JEWEL_2 = 300;
	/**
	 * In each group of four jewel values, the last is double the first three: 300 becomes 600
	 * here, 500 becomes 1000 and 800 becomes 1600 below.
	 */
	public int JEWEL_3 = 600;
	// 2 ngoc
	public int JEWEL_4 = 500;
	public int JEWEL_5 = 500;
	public int JEWEL_6 = 500;
	public int JEWEL_7 = 1000;
	// 2 da
	public int JEWEL_8 = 800;
	public int JEWEL_9 = 800;
	public int JEWEL_10 = 800;
	public int JEWEL_11 = 1600;

	// gold
	public int GOLD_0 = 30;
	public int GOLD_1 = 100;
	public int GOLD_2 = 300;
	public int GOLD_3 = 50;
	public int GOLD_4 = 150;
	public int GOLD_5 = 500;

	// pig
	public int MOUSE_0 = 20;
	public int MOUSE_1 = 50;
	public int MOUSE_2 = 1000;
	public int MOUSE_3 = 50;
	public int MOUSE_4 = 50;

	// stone
	public int STONE_0 = 10;
	public int STONE_01 = 20;
	public int STONE_02 = 30;
	/**
	 * Zero, unlike the other stone values of 10, 20 and 30.
	 */
	public int STONE_1 = 0;

	// fish
	public int FISH_0 = 100;
	public int FISH_1 = 300;
	public int FISH_E = 300;
	public int FISH_2 = 50;
	public int FISH_21 = 500;
	public int FISH_3 = 50;

	// entity Heaven
	public int NGOCTRAI = 0;
	// height
	public float HEIGHT_BEZEL_PIG = ResourcesManager.getInstance().ttrMouse1
			.getHeight();;
	/**
	 * Each size field from here on is read once, at construction, and does not follow later
	 * changes to the texture region.
	 */
	public float HEIGHT_BEZEL_PIG1 = ResourcesManager.getInstance().ttrMouse2
			.getHeight();;
	public float HEIGHT_BEZEL_PIGBEAT = ResourcesManager.getInstance().ttrMouseBeat
			.getHeight();;
	public float HEIGHT_ELEFISH = ResourcesManager.getInstance().ttrElecFish
			.getHeight();
	public float HEIGHT_FISH1 = ResourcesManager.getInstance().ttrFish1
			.getHeight();
	public float HEIGHT_FISH2 = ResourcesManager.getInstance().ttrFish2
			.getHeight();
	public float HEIGHT_FISH3 = ResourcesManager.getInstance().ttrFish3
			.getHeight();
	public float HEIGHT_FISH4 = ResourcesManager.getInstance().ttrFish4
			.getHeight();
	public float HEIGHT_FISH5 = ResourcesManager.getInstance().ttrFish5
			.getHeight();
	public float HEIGHT_CHEST = ResourcesManager.getInstance().textureRegionChest
			.getHeight();

	/**
	 * Fixed at 100 rather than read from a texture, as are WIDTH_GEM (61), HEIGHT_STONE_1 (55) and
	 * WIDTH_STONE_1 (60), so these have to be edited by hand if the art changes.
	 */
	public float HEIGHT_GEM = 100;
	public float HEIGHT_GOLD_0 = ResourcesManager.getInstance().textureRegionGold0
			.getHeight();
	public float HEIGHT_GOLD_1 = ResourcesManager.getInstance().textureRegionGold1
			.getHeight();
	public float HEIGHT_GOLD_2 = ResourcesManager.getInstance().textureRegionGold2
			.getHeight();
	public float HEIGHT_GOLD_3 = ResourcesManager.getInstance().textureRegionGold3
			.getHeight();
	public float HEIGHT_GOLD_4 = ResourcesManager.getInstance().textureRegionGold4
			.getHeight();
	public float HEIGHT_GOLD_5 = ResourcesManager.getInstance().textureRegionGold5
			.getHeight();

	public float HEIGHT_STONE_0 = ResourcesManager.getInstance().textureRegionStone0
			.getHeight();
	public float HEIGHT_STONE_01 = ResourcesManager.getInstance().textureRegionStone01
			.getHeight();
	public float HEIGHT_STONE_02 = ResourcesManager.getInstance().textureRegionStone02
			.getHeight();
	public float HEIGHT_STONE_1 = 55;
	public float HEIGHT_TNT = ResourcesManager.getInstance().textureRegionTNT
			.getHeight();

	public float HEIGHT_JEWEL0 = ResourcesManager.getInstance().textureRegionJewel0
			.getHeight();
	public float HEIGHT_JEWEL1 = ResourcesManager.getInstance().textureRegionJewel1
			.getHeight();
	public float HEIGHT_JEWEL2 = ResourcesManager.getInstance().textureRegionJewel2
			.getHeight();
	public float HEIGHT_BARIE = ResourcesManager.getInstance().textureRegionBarier
			.getHeight();
	public float HEIGHT_MINER = ResourcesManager.getInstance().ttrMiner
			.getHeight();

	/**
	 * Declared as float although it holds a whole number, so callers comparing it with an int
	 * level get float arithmetic.
	 */
	public float MAX_LEVEL = 30;

	// width
	public float WIDTH_BEZEL_PIG = ResourcesManager.getInstance().ttrMouse1.getWidth();
	public float WIDTH_BEZEL_PIG1 = ResourcesManager.getInstance().ttrMouse2.getWidth();
	public float WIDTH_BEZEL_PIGBEAT = ResourcesManager.getInstance().ttrMouseBeat.getWidth();
	public float WIDTH_ELEFISH = ResourcesManager.getInstance().ttrElecFish.getWidth();
	public float WIDTH_FISH1 = ResourcesManager.getInstance().ttrFish1.getWidth();
	public float WIDTH_FISH2 = ResourcesManager.getInstance().ttrFish2.getWidth();
	public float WIDTH_FISH3 = ResourcesManager.getInstance().ttrFish3.getWidth();
	public float WIDTH_FISH4 = ResourcesManager.getInstance().ttrFish4.getWidth();
	public float WIDTH_FISH5 = ResourcesManager.getInstance().ttrFish5.getWidth();

	public float WIDTH_CHEST = ResourcesManager.getInstance().textureRegionChest.getWidth();
	public float WIDTH_GEM = 61;
	public float WIDTH_GOLD_0 = ResourcesManager.getInstance().textureRegionGold0.getWidth();
	public float WIDTH_GOLD_1 = ResourcesManager.getInstance().textureRegionGold1.getWidth();
	public float WIDTH_GOLD_2 = ResourcesManager.getInstance().textureRegionGold2.getWidth();
	public float WIDTH_GOLD_3 = ResourcesManager.getInstance().textureRegionGold3.getWidth();
	public float WIDTH_GOLD_4 = ResourcesManager.getInstance().textureRegionGold4.getWidth();
	public float WIDTH_GOLD_5 = ResourcesManager.getInstance().textureRegionGold5.getWidth();

	public float WIDTH_STONE_0 = ResourcesManager.getInstance().textureRegionStone0.getWidth();
	public float WIDTH_STONE_01 = ResourcesManager.getInstance().textureRegionStone01.getWidth();
	public float WIDTH_STONE_02 = ResourcesManager.getInstance().textureRegionStone02.getWidth();
	public float WIDTH_STONE_1 = 60;
	public float WIDTH_TNT = ResourcesManager.getInstance().textureRegionTNT.getWidth();

	public float WIDTH_JEWEL0 = ResourcesManager.getInstance().textureRegionJewel0.getWidth();
	public float WIDTH_JEWEL1 = ResourcesManager.getInstance().textureRegionJewel1.getWidth();
	public float WIDTH_JEWEL2 = ResourcesManager.getInstance().textureRegionJewel2.getWidth();
	public float WIDTH_BARIE = ResourcesManager.getInstance().textureRegionBarier.getWidth();
	/**
	 * Width counterpart of HEIGHT_MINER, under the name WWIDTH_MINER.
	 */
	public float WWIDTH_MINER = ResourcesManager.getInstance().ttrMiner.getWidth();
	// Price
	public int PRICE_DIAMOND = 100;
	public int PRICE_MINE = 100;
	public int PRICE_TIME = 100;

	// speed - pixel - f/m

	public float SPEED_BEZEL = 3;
	public float SPEED_Run_1 = 45;
	public float SPEED_Run_2 = 45;
	public float SPEED_Run_3 = 45;
	public float SPEED_1 = 45;
	/**
	 * SPEED_1 to SPEED_5 rise as 45, 65, 90, 150, 240, while the three SPEED_Run values all equal
	 * SPEED_1.
	 */
	public float SPEED_2 = 65;
	public float SPEED_3 = 90;
	public float SPEED_4 = 150;
	public float SPEED_5 = 240;

	// parser
	public String TAG_ENTITY = "entity";
	public String TAG_ENTITY_ATTRIBUTE_HEIGHT = "height";
	public String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
	public String TAG_ENTITY_ATTRIBUTE_WIDTH = "width";
	public String TAG_ENTITY_ATTRIBUTE_X = "x";
	public String TAG_ENTITY_ATTRIBUTE_Y = "y";

	// type

	public String TYPE_BEZEL = "bezel";
	public String TYPE_BEZEL_PIG_1 = "bezel_pig_1";
	public String TYPE_BEZEL_PIG_2 = "bezel_pig_2";
	public String TYPE_BEZEL_PIG_3 = "bezel_pig_3";
	public String TYPE_BEZEL_PIG_4 = "bezel_pig_4";
	/**
	 * Its string does not follow the numeric pattern of the other four, so matching code must use
	 * this field rather than build the name from a number.
	 */
	public String TYPE_BEZEL_PIG_5 = "bezel_pig_quai";

	public String TYPE_LIGHT = "light";

	public String TYPE_CHEST = "chest";
	
	public String TYPE_GOLD_0 = "gold0";
	public String TYPE_GOLD_1 = "gold1";
	public String TYPE_GOLD_2 = "gold2";
	public String TYPE_GOLD_3 = "gold3";
	public String TYPE_GOLD_4 = "gold4";
	public String TYPE_GOLD_5 = "gold5";
	
	/**
	 * The names run from "jewe0" to "jewe9", then TYPE_JEWEL_10 and TYPE_JEWEL_11 switch to
	 * "jewel0" and "jewel1". All twelve must stay distinct for a string comparison to tell them
	 * apart.
	 */
	public String TYPE_JEWEL_0 = "jewe0";
	public String TYPE_JEWEL_1 = "jewe1";
	public String TYPE_JEWEL_2 = "jewe2";
	public String TYPE_JEWEL_3 = "jewe3";
	public String TYPE_JEWEL_4 = "jewe4";
	public String TYPE_JEWEL_5 = "jewe5";
	public String TYPE_JEWEL_6 = "jewe6";
	public String TYPE_JEWEL_7 = "jewe7";
	public String TYPE_JEWEL_8 = "jewe8";
	public String TYPE_JEWEL_9 = "jewe9";
	public String TYPE_JEWEL_10 = "jewel0";
	public String TYPE_JEWEL_11 = "jewel1";
	
	public String TYPE_STONE_0 = "stone0";
	public String TYPE_STONE_1 = "stone1";
	public String TYPE_STONE_2 = "stone2";
	public String TYPE_STONE_3 = "stone3";
	public String TYPE_TNT = "tnt";

	public String TYPE_NGOCTRAIDEN = "ngoctraiden";
	public String TYPE_NGOCTRAITRANG = "ngoctraitrang";
	/**
	 * Matching depends on this exact spelling, "electrichfish", and not on the field name.
	 */
	public String TYPE_ELECTRICFISH = "electrichfish";
	public String TYPE_FISH1 = "fish1";
	public String TYPE_FISH2 = "fish2";
	public String TYPE_FISH3 = "fish3";
	public String TYPE_FISH4 = "fish4";
	public String TYPE_FISH5 = "fish5";

	public String TYPE_BARIE = "barie";

	// maps a numeric entity index to its type name; unknown indices give ""
	public String getType(int type) {
		// Indices 0 to 7 return jewels 4 to 11 and indices 8 to 11 return jewels 0 to 3. For
		// example, getType(8) gives TYPE_JEWEL_0, "jewe0".
		String temp = "";
		switch (type) {
		case 0:
			temp = TYPE_JEWEL_4;
			break;
		case 1:
			temp = TYPE_JEWEL_5;
			break;
		case 2:
			temp = TYPE_JEWEL_6;
			break;
		case 3:
			temp = TYPE_JEWEL_7;
			break;
		case 4:
			temp = TYPE_JEWEL_8;
			break;
		case 5:
			temp = TYPE_JEWEL_9;
			break;
		case 6:
			temp = TYPE_JEWEL_10;
			break;
		case 7:
			temp = TYPE_JEWEL_11;
			break;
		case 8:
			temp = TYPE_JEWEL_0;
			break;
		case 9:
			temp = TYPE_JEWEL_1;
			break;
		case 10:
			temp = TYPE_JEWEL_2;
			break;
		case 11:
			temp = TYPE_JEWEL_3;
			break;
		case 12:
			// Gold runs in reverse: index 12 gives gold5 and index 17 gives gold0. For example,
			// getType(13) returns "gold4".
			temp = TYPE_GOLD_5;
			break;
		case 13:
			temp = TYPE_GOLD_4;
			break;
		case 14:
			temp = TYPE_GOLD_3;
			break;
		case 15:
			temp = TYPE_GOLD_2;
			break;
		case 16:
			temp = TYPE_GOLD_1;
			break;
		case 17:
			temp = TYPE_GOLD_0;
			break;
		case 18:
			// Stones are not in field order: 18 gives stone2, 19 stone1, 20 stone0 and 21 stone3.
			temp = TYPE_STONE_2;
			break;
		case 19:
			temp = TYPE_STONE_1;
			break;
		case 20:
			temp = TYPE_STONE_0;
			break;
		case 21:
			temp = TYPE_STONE_3;
			break;
		case 22:
			// Pig indices are also out of field order: 22 gives bezel_pig_1, 23 bezel_pig_4, 24
			// bezel_pig_3, 25 bezel_pig_2 and 26 "bezel_pig_quai".
			temp = TYPE_BEZEL_PIG_1;
			break;
		case 23:
			temp = TYPE_BEZEL_PIG_4;
			break;
		case 24:
			temp = TYPE_BEZEL_PIG_3;
			break;
		case 25:
			temp = TYPE_BEZEL_PIG_2;
			break;
		case 26:
			temp = TYPE_BEZEL_PIG_5;
			break;
		case 27:
			temp = TYPE_FISH1;
			break;
		case 28:
			temp = TYPE_FISH2;
			break;
		case 29:
			// Index 29 gives the electric fish type. Fish 4 comes from 30 and fish 3 from 31,
			// while fish 5 sits at 33, after the barrier at 32.
			temp = TYPE_ELECTRICFISH;
			break;
		case 30:
			temp = TYPE_FISH4;
			break;
		case 31:
			temp = TYPE_FISH3;
			break;
		case 32:
			temp = TYPE_BARIE;
			break;
		case 33:
			temp = TYPE_FISH5;
			break;
		case 34:
			// Indices 34 and 35 both return TYPE_NGOCTRAITRANG, so TYPE_NGOCTRAIDEN can only be
			// reached through index 36.
			temp = TYPE_NGOCTRAITRANG;
			break;
		case 35:
			temp = TYPE_NGOCTRAITRANG;
			break;
		case 36:
			temp = TYPE_NGOCTRAIDEN;
			break;
			
		case 37:
			temp = TYPE_TNT;
			break;
		case 38:
			temp = TYPE_CHEST;
			break;

			
		case 39:
			// Index 39 is the highest case. Any value above it or below 0 leaves temp at its
			// starting value.
			temp = TYPE_LIGHT;
			break;
		}
		// Returns whatever the matching public field holds at call time, so reassigning a TYPE_
		// field on this instance changes what getType yields for that index.
		return temp;
	}
}
