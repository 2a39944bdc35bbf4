/*
 * Four int item counts saved in the "item" SharedPreferences file, each defaulting to 0. Unlike
 * Gold, sp and edit are instance fields, so each Item instance needs its own init() before use.
 */
package evmezo.gs.util;

import android.content.Context;
import android.content.SharedPreferences;

import evmezo.gs.manager.ResourcesManager;

public class Item {
	public SharedPreferences.Editor edit;
	public SharedPreferences sp;
	public String filename="item";
	
	public void init() {

		sp = ResourcesManager.getInstance().activity.getSharedPreferences(
				filename, Context.MODE_PRIVATE);
		edit = sp.edit();
	}
	public void writeItemSP1(int value) {
		edit.putInt("item1", value);
		edit.commit();
	}
	public int readItemSP1() {
		return sp.getInt("item1", 0);
	}
	public void writeItemSP2(int value) {
		edit.putInt("item2", value);
		edit.commit();
	}
	public int readItemSP2() {
		return sp.getInt("item2", 0);
	}
	public void writeItemSP3(int value) {
		edit.putInt("item3", value);
		edit.commit();
	}
	public int readItemSP3() {
		return sp.getInt("item3", 0);
	}
	/**
	 * Slot 4 is the slot Strengh uses to save the power count after each spend and refund.
	 */
	public void writeItemSP4(int value) {
		edit.putInt("item4", value);
		edit.commit();
	}
	public int readItemSP4() {
		return sp.getInt("item4", 0);
	}
}
