package elranix.gs.model;

import java.util.Vector;

/**
 * Tach chuoi theo dau phan cach (giu ca phan tu rong).
 */
public class readFile {

	public static String[] split(String str, String delimiter) {
		Vector<String> parts = new Vector<String>();
		int start = 0;
		int index;
		while ((index = str.indexOf(delimiter, start)) != -1) {
			parts.addElement(str.substring(start, index));
			start = index + delimiter.length();
		}
		parts.addElement(str.substring(start));
		return parts.toArray(new String[parts.size()]);
	}
}
