// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.font;

public interface IFont {
	float getLineHeight();

	/** Width of one line of text in this font. */
	float measureText(CharSequence pText);
}
