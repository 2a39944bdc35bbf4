// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Measures text with its typeface and size through android.graphics.Paint; renders no glyphs. */
public class Font implements IFont {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final float mSize;
	private final int mColor;
	private final Paint mPaint = new Paint();
	private boolean mLoaded;

	Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		mSize = pSize;
		mColor = pColor;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
	}

	/** The font size. */
	@Override
	public float getLineHeight() {
		return mSize;
	}

	@Override
	public float measureText(final CharSequence pText) {
		return mPaint.measureText(pText.toString());
	}

	public void load() {
		mLoaded = true;
	}
}
