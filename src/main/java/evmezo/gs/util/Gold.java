/*
 * Saved values in the "share" SharedPreferences file: a gold total as a long, and eight "targetN"
 * values, of which target6 is a boolean and the rest are ints. sp and edit are static, so one
 * init() call on any instance serves all instances. Reading or writing before init() dereferences
 * null.
 */
package evmezo.gs.util;

import android.content.Context;
import android.content.SharedPreferences;

import evmezo.gs.manager.ResourcesManager;

public class Gold {
	/**
	 * One shared editor is reused by every write. Each write calls commit(), which saves to disk
	 * before returning and ignores the result.
	 */
	public static SharedPreferences.Editor edit;
	public static SharedPreferences sp;
	public static String filename = "share";

	public void init() {

		sp = ResourcesManager.getInstance().activity.getSharedPreferences(
				filename, Context.MODE_PRIVATE);
		edit = sp.edit();
	}

	public void writeGoldSP(long value) {
		edit.putLong("gold", value);
		edit.commit();
	}

	public long readEGoldSP() {
		// A first run with no saved gold starts at 1200.
		return sp.getLong("gold", 1200);
	}

	public void writeTarget1(int value) {
		edit.putInt("target1", value);
		edit.commit();
	}

	public int readTarget1() {
		return sp.getInt("target1", 0);
	}

	public void writeTarget2(int value) {
		edit.putInt("target2", value);
		edit.commit();
	}

	public int readTarget2() {
		return sp.getInt("target2", 0);
	}

	public void writeTarget3(int value) {
		edit.putInt("target3", value);
		edit.commit();
	}

	public int readTarget3() {
		return sp.getInt("target3", 0);
	}

	public void writeTarget4(int value) {
		edit.putInt("target4", value);
		edit.commit();
	}

	public int readTarget4() {
		return sp.getInt("target4", 0);
	}

	public void writeTarget5(int value) {
		edit.putInt("target5", value);
		edit.commit();
	}

	public int readTarget5() {
		return sp.getInt("target5", 0);
	}

	/**
	 * The only boolean key; it reads false until it is written.
	 */
	public void writeTarget6(boolean value) {
		edit.putBoolean("target6", value);
		edit.commit();
	}

	public boolean readTarget6() {
		return sp.getBoolean("target6", false);
	}

	public void writeTarget7(int value) {
		edit.putInt("target7", value);
		edit.commit();
	}

	public int readTarget7() {
		return sp.getInt("target7", 0);
	}

	public void writeTarget8(int value) {
		edit.putInt("target8", value);
		edit.commit();
	}

	public int readTarget8() {
		return sp.getInt("target8", 0);
	}

}
