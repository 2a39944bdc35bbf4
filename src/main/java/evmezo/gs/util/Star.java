/*
 * Per-level star counts in the "star" SharedPreferences file, keyed "star0", "star1", and so on.
 * init(value) opens the file and builds value key names, which every later call indexes by
 * position. All state is static and shared.
 */
package evmezo.gs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritevia.goldminersaga.GameActivity;

import java.util.ArrayList;

public class Star {
	public static SharedPreferences.Editor edit;
	public static SharedPreferences sp;
	public static String filename = "star";
	public static ArrayList<String> nameStar = new ArrayList<String>();
	public static ArrayList<Integer> numberStar = new ArrayList<Integer>();

	public void init(int value) {
		sp = GameActivity.getInstance().getSharedPreferences(filename, Context.MODE_PRIVATE);
		edit = sp.edit();
		// Key names are rebuilt on each init, so the key count follows the latest value passed.
		nameStar = new ArrayList<String>();

		for (int i = 0; i < value; i++) {
			nameStar.add("star" + i);
		}
	}

	/**
	 * star is a 0-based index into the key names; an index outside 0 to value-1 throws.
	 */
	public void writeStarSP(int star, int value) {
		edit.putInt(nameStar.get(star), value);
		edit.commit();
	}

	public int readStarSP(int star) {
		return sp.getInt(nameStar.get(star), 0);
	}

	public ArrayList<Integer> readAllStarSP() {
		// The same static list is cleared and refilled each call, so a list returned earlier
		// changes too.
		numberStar.clear();
		for (int i = 0; i < nameStar.size(); i++) {
			numberStar.add(sp.getInt(nameStar.get(i), 0));
		}
		return numberStar;
	}

	/**
	 * Sums the stored counts, with unset keys as 0: counts 3, 2 and 0 give 5.
	 */
	public int numberStar() {
		int total = 0;
		for (int i = 0; i < nameStar.size(); i++) {
			total = total + sp.getInt(nameStar.get(i), 0);
		}
		return total;

	}

}
