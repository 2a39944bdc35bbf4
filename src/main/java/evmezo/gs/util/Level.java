/*
 * Saved level progress in the "level" SharedPreferences file, opened with MODE_APPEND. sp and edit
 * are static and set by init(), which must run before any read or write. It holds the "level" and
 * "levelall" ints (both defaulting to 1), a "run" flag and per-name counts.
 */
package evmezo.gs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritevia.goldminersaga.GameActivity;

public class Level {
	public static SharedPreferences.Editor edit;
	public static SharedPreferences sp;
	public static String filename = "level";

	public void init() {
		sp = GameActivity.getInstance().getSharedPreferences(filename,
				Context.MODE_APPEND);
		edit = sp.edit();
	}

	/**
	 * Despite the method name, this writes the "level" key, which readEGoldSP reads back.
	 */
	public void writeGoldSP(int value) {
		edit.putInt("level", value);
		edit.commit();
	}

	public int readEGoldSP() {
		return sp.getInt("level", 1);
	}

	public void writeLevel(int value) {
		edit.putInt("levelall", value);
		edit.commit();
	}

	public int readLevel() {
		return sp.getInt("levelall", 1);
	}

	public void writeStateRun(boolean run) {
		edit.putBoolean("run", run);
		edit.commit();
	}

	public boolean readStateRun() {
		return sp.getBoolean("run", false);
	}

	/**
	 * level is used as the preference key itself, and an unset key reads as 0.
	 */
	public void writenumLevel(String level, int num) {
		edit.putInt(level, num);
		edit.commit();
	}

	public int readNumLEvel(String level) {
		return sp.getInt(level, 0);
	}
}
