// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Text measured with its font: width is the widest line, height is the number of lines times the line height.
 * setText measures again (replacing any setSize). A null text counts as empty. The character maximum and options are not used.
 */
public class Text extends RectangularShape {
	private final IFont mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText == null ? 0 : pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, null, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, measureWidth(pFont, pText), measureHeight(pFont, pText), pVertexBufferObjectManager);
		this.mFont = pFont;
		this.mText = pText == null ? "" : pText;
	}

	public IFont getFont() {
		return this.mFont;
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		this.mText = pText == null ? "" : pText;
		this.setSize(measureWidth(this.mFont, pText), measureHeight(this.mFont, pText));
	}

	private static float measureWidth(final IFont pFont, final CharSequence pText) {
		float width = 0;
		for (final String line : lines(pText)) {
			width = Math.max(width, pFont.measureText(line));
		}
		return width;
	}

	private static float measureHeight(final IFont pFont, final CharSequence pText) {
		return lines(pText).length * pFont.getLineHeight();
	}

	private static String[] lines(final CharSequence pText) {
		return (pText == null ? "" : pText.toString()).split("\n", -1);
	}
}
