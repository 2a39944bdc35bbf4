/*
 * Reads the whole level file from the assets into one JSONObject; it needs
 * GameActivity.getInstance to be set and turns any read or parse failure into an unchecked
 * exception.
 */
package evmezo.gs.util;

import com.pritevia.goldminersaga.GameActivity;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Doc du lieu cac man choi tu assets (file/level.json).
 */
public class ParseJson {
	private static final String FILE_LEVEL = "file/level.json";

	public JSONObject getJSONFromUrl() {
		try {
			InputStream is = GameActivity.getInstance().getAssets().open(FILE_LEVEL);
			// The \A delimiter makes the first token the whole stream.
			Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
			String json = scanner.hasNext() ? scanner.next() : "";
			scanner.close();
			return new JSONObject(json);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
