/*
 * Integer geometry helpers for hook and object collisions, plus tables that group level numbers
 * into map pages. Object centres come from position plus half the size, while the hook centre uses
 * a fixed offset.
 */
package evmezo.gs.util;

import evmezo.gs.sprite.Hook;

public class Util {
	public int getCenterX(evmezo.gs.sprite.Object golds) {
		return (int) (golds.getX() + golds.getWidth() / 2.0f);
	}

	/**
	 * The hook centre is its position plus 15 on each axis, not derived from its size.
	 */
	public int getCenterX(Hook hook) {
		return (int) (15 + hook.getX());
	}

	public int getCenterY(evmezo.gs.sprite.Object golds) {
		return (int) (golds.getY() + golds.getHeight() / 2.0f);
	}

	public int getCenterY(Hook hook) {
		return (int) (15 + hook.getY());
	}

	/**
	 * Distance from the centres, rounded toward zero: a point at (0,0) and a centre at (3,4) give
	 * 5.
	 */
	public int getDistance(int x, int y, evmezo.gs.sprite.Object golds) {
		return (int) Math.sqrt((x - getCenterX(golds)) * (x - getCenterX(golds)) + (y - getCenterY(golds))
				* (y - getCenterY(golds)));
	}

	public int getDistance(Hook hook, evmezo.gs.sprite.Object golds) {
		return (int) Math.sqrt((getCenterX(hook) - getCenterX(golds)) * (getCenterX(hook) - getCenterX(golds))
				+ (getCenterY(hook) - getCenterY(golds)) * (getCenterY(hook) - getCenterY(golds)));
	}

	/**
	 * Returns sqrt(|dx² − 3600|) + centerY, where 3600 is 60 squared. Example: dx 80 gives
	 * sqrt(2800), about 52.9, truncated to 52, plus centerY.
	 */
	public int getYInCircle(int x, int centerX, int centerY) {
		return (int) Math.sqrt(Math.abs((x - centerX) * (x - centerX) - 3600))
				+ centerY;
	}

	/**
	 * Maps a level number to map page 1–10 by fixed ranges. Example: level 30 falls in 25–33 and
	 * gives 3; any level up to 13, including 0 or negative, gives 1, and any above 94 gives 10.
	 */
	public int mapValue(int level) {
		int levelmap = 1;
		if (level <= 13)
			levelmap = 1;
		else if (level > 13 && level <= 24)
			levelmap = 2;
		else if (level > 24 && level <= 33)
			levelmap = 3;
		else if (level > 33 && level <= 45)
			levelmap = 4;
		else if (level > 45 && level <= 55)
			levelmap = 5;
		else if (level > 55 && level <= 63)
			levelmap = 6;
		else if (level > 63 && level <= 71)
			levelmap = 7;
		else if (level > 71 && level <= 85)
			levelmap = 8;
		else if (level > 85 && level <= 94)
			levelmap = 9;
		else
			levelmap = 10;

		return levelmap;
	}

	/**
	 * Takes a 0-based map index and returns its first and last level, inclusive, using the same
	 * ranges as mapValue: mapValue(30) is 3 and mapIcon(2) is {25, 33}.
	 */
	public int[] mapIcon(int level) {
		int[] arrLevel = null;
		switch (level) {
		case 0:
			arrLevel = new int[] { 1, 13 };
			break;
		case 1:
			arrLevel = new int[] { 14, 24 };
			break;
		case 2:
			arrLevel = new int[] { 25, 33 };
			break;
		case 3:
			arrLevel = new int[] { 34, 45 };
			break;
		case 4:
			arrLevel = new int[] { 46, 55 };
			break;
		case 5:
			arrLevel = new int[] { 56, 63 };
			break;
		case 6:
			arrLevel = new int[] { 64, 71 };
			break;
		case 7:
			arrLevel = new int[] { 72, 85 };
			break;
		case 8:
			arrLevel = new int[] { 86, 94 };
			break;
		case 9:
			arrLevel = new int[] { 95, 107 };
			break;
			
		}
		// Indexes outside 0–9 match no case and return null.
		return arrLevel;
	}
}
