package elranix.gs.model;

import android.graphics.Point;

import java.util.Vector;

import org.andengine.entity.text.Text;

public class Method {

	public static final Point screenMin = new Point(128, 160);

	public static int title_height = 25;
	
	public static int lineSpacing = 15;
	
	public static int rightAlign = 5;
	
	public static int leftAlign = 5;
	
	public static int topAlign = 5;
	
	public static int bottomAlign = 5;
	
	public static Vector getlineBox(int canvas,String str,Text txtline){
		
		
		final String strings[] = new readFile().split(str, "\n");
		
		return formatLines(strings, canvas,txtline);
	}
	
	public static Vector formatLines(String[] lines, int maxWidth,Text txtline) {
		Vector v = new Vector();
		// The limit is widened by 20 pixels, so a line up to canvas + 20 wide stays whole.
		maxWidth+=20;
		/*
		 * now loop through the original text, handle any manual line breaks, and
		 * if any text exceeds maxWidth, break the text into new
		 * pseudo-paragraphs [ie. new lines]
		 */
		for (int i = 0; i < lines.length; i++) {
			// txtline is only a measuring tool; its text is overwritten and keeps the last
			// measured string.
			txtline.setText(lines[i]);
			int widthLine = (int)txtline.getWidth();
			// handle breaks
			if (widthLine <= maxWidth) {
				/*
				 * the whole line fits, keep it as it is
				 */
				v.addElement(lines[i]);
				continue;
			} else {
				/*
				 * the line is wider than allowed: split it into single words
				 * and measure their pixel widths.
				 */
				String dm[] = readFile.split(lines[i], " ");
				String checkLine = "";
				for (int j = 0; j < dm.length; j++) {
					// A word that would reach the limit starts a new line. A single word wider
					// than the limit still gets a line of its own.
					if (getWidth(checkLine + dm[j] + " ",txtline) >= maxWidth) {
						if (checkLine.length() > 0)
							v.addElement(checkLine);
						checkLine = dm[j] + " ";
					}else {
						checkLine += dm[j] + " ";
					}
					// Flushes the last partial line; every piece produced by splitting ends with a
					// space.
					if(j == dm.length - 1){
						v.addElement(checkLine);
					}
				}
			}
		}
		return v;
	}
	
	public static int getWidth(String s,Text txtline){
		txtline.setText(s);
		return (int)txtline.getWidth();
	}
	
	public static void gc(){
		Runtime.getRuntime().gc();
	}
}
