package evmezo.gs.util;

import java.util.ArrayList;

/**
 * Du lieu mot man choi: thoi gian, cac muc vang yeu cau va cac vat the.
 */
public class MapObject {
	private int time;
	private ArrayList<Integer> require = new ArrayList<Integer>();
	private ArrayList<Object> obj = new ArrayList<Object>();

	public MapObject() {
	}

	public MapObject(int time, ArrayList<Integer> require, ArrayList<Object> obj) {
		this.time = time;
		this.require = require;
		this.obj = obj;
	}

	public int getTime() {
		return time;
	}

	public ArrayList<Integer> getRequire() {
		return require;
	}

	public ArrayList<Object> getObj() {
		return obj;
	}
}
