/*
 * Loads level map coordinates from the asset file file/map.txt. Each line is parsed into a Point
 * from its first two comma-separated integers, and the Point is keyed by its 1-based line number.
 */
package evmezo.gs.util;

import com.pritevia.goldminersaga.GameActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class Map {
	private Point level;
	public HashMap<Integer, Point> myLevel;
	private String filePathData = "file/map.txt";

	/**
	 * Reads the whole asset into memory one line at a time, stopping when readLine returns null.
	 */
	public ArrayList<String> readText() throws Exception {
		ArrayList<String> data = new ArrayList<String>();
		BufferedReader br = new BufferedReader(new InputStreamReader(
				GameActivity.getInstance().getAssets().open(filePathData)));
		String line;
		while (true) {
			line = br.readLine();
			if (line == null) {
				break;
			}
			data.add(line);
		}
		br.close();
		return data;
	}

	public Point addtoMap(String s) {
		level = new Point();
		String[] resString = s.split(",");
		// Every pass builds the same Point from fields 0 and 1; extra fields are ignored, and a
		// line with fewer than two fields throws. Example: "120,340" gives Point(120, 340).
		for (int i = 0; i < resString.length; i++) {
			level = new Point(Integer.parseInt(resString[0]),
					Integer.parseInt(resString[1]));
		}
		return level;
	}

	public HashMap<Integer, Point> getDatalevel() throws Exception {
		myLevel = new HashMap<Integer, Point>();
		ArrayList<String> s = readText();
		for (int i = 0; i < s.size(); i++) {
			// The first line of the file becomes key 1, matching 1-based level numbers.
			myLevel.put(1 + i, addtoMap(s.get(i)));
		}
		return myLevel;
	}
}
