/*
 * Builds a MapObject for one level from the level JSON held by ResourcesManager. The "map" array
 * is indexed by level, and the first element of the matching entry supplies the time limit, a
 * comma-separated list of gold requirements and the object list. Each object entry is expanded by
 * returnRandomValue into one Object per listed position, with an id picked at random, and all of
 * them are gathered into one list.
 */
package evmezo.gs.util;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import evmezo.gs.manager.ResourcesManager;

public class Json {
	private static final String MAP = "map";
	private static final String YEUCAU = "requiregold";
	private static final String TIME = "time";
	private static final String OBJECT = "object";
	private static final String POSITION = "pos";
	private static final String POSITIONEND = "posend";
	private static final String ID = "id";
	private static final String ANGLE = "angle";
	private static final String ROTATION = "rotate";
	private static final String IDROTATION = "idrotate";

	private JSONArray mapArr;
	private JSONObject object;

	/**
	 * Inside this package, Object means evmezo.gs.util.Object, not java.lang.Object.
	 */
	ArrayList<Object> obj;
	ArrayList<Integer> requireGold;

	ParseJson parse = new ParseJson();

	/**
	 * lev is 1-based: lev 3 reads mapArr index 2 and, inside it, the key "map3". Any missing key
	 * or bad number throws, which callers must handle.
	 */
	public MapObject getObjectInMap(int lev) throws Exception {
		MapObject objMap = new MapObject();
		object = ResourcesManager.getInstance().level;
		mapArr = object.getJSONArray(MAP);
		JSONObject mapEntry = mapArr.getJSONObject(lev - 1);
		JSONArray arr = mapEntry.getJSONArray("map" + lev);
		// Only element 0 of the level array is read; time and requiregold are trimmed before use.
		int time = Integer.parseInt(arr.getJSONObject(0).getString(TIME).trim());
		String require = arr.getJSONObject(0).getString(YEUCAU).trim();
		JSONArray objArr = arr.getJSONObject(0).getJSONArray(OBJECT);
		obj = new ArrayList<evmezo.gs.util.Object>();
		requireGold = new ArrayList<Integer>();
		
		for (int i = 0; i < objArr.length(); i++) {
			JSONObject objJson = objArr.getJSONObject(i);
			String id = objJson.getString(ID).trim();
			String pos = objJson.getString(POSITION).trim();
			String posend = objJson.getString(POSITIONEND);
			// angle is later parsed without trimming, so it must be a bare integer string.
			String angle = objJson.getString(ANGLE);
			String ro = objJson.getString(ROTATION);
			String idro = objJson.getString(IDROTATION);
			ArrayList<Object> subObj = returnRandomValue(id, pos, posend, angle,
					ro, idro);
			for (int j = 0; j < subObj.size(); j++) {
				obj.add(subObj.get(j));
			}
		}
		// The requirement list holds one entry per value: "100,200" gives two.
		for (int j = 0; j < require.split(",").length; j++) {
			
			requireGold.add(Integer.parseInt( require.split(",")[j]));
		}
		objMap = new MapObject(time, requireGold, obj);
		return objMap;
	}

	/**
	 * pos holds "x,y" pairs separated by ';' and gives one Object per pair. id holds ';'-separated
	 * choices, and one is picked per call, so every Object from the entry shares it. Example: pos
	 * "10,20;30,40" with id "3;5" gives two Objects, both with id 3 or both with id 5.
	 */
	public ArrayList<Object> returnRandomValue(String id, String pos,
			String posend, String angle, String ro, String idro) {
		ArrayList<Object> object = new ArrayList<Object>();
		// A new Random is made on each call, so repeated loads can choose different ids.
		Random r = new Random();
		String[] arrID = id.split(";");
		String[] arrPOS = pos.split(";");

		int valueID = Integer.parseInt(arrID[r.nextInt(arrID.length)].trim());
		// The ro and idro arrays are split once and passed by reference to every Object made from
		// this entry.
		String[] arrRO = ro.trim().split(",");
		String[] arrIDRO = idro.trim().split(",");

		for (int i = 0; i < arrPOS.length; i++) {
			String[] position = arrPOS[i].split(",");
			object.add(new Object(Integer.parseInt(position[0].trim()),
					Integer.parseInt(position[1].trim()), Integer
							.parseInt(posend.split(",")[0].trim()), Integer
							.parseInt(posend.split(",")[1].trim()), ""
							+ valueID, Integer.parseInt(angle), arrIDRO, arrRO));
		}
		return object;
		
	}
}
