// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.util.color;

/** Components from 0 to 1. */
public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color YELLOW = new Color(1, 1, 0);

	/**
	 * These fields are final and no setters exist, unlike AndEngine's Color, whose components can
	 * be changed after it is made.
	 */
	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public boolean equals(final Object pOther) {
		if (!(pOther instanceof Color)) {
			return false;
		}
		final Color other = (Color) pOther;
		return Float.compare(mRed, other.mRed) == 0 && Float.compare(mGreen, other.mGreen) == 0
				&& Float.compare(mBlue, other.mBlue) == 0 && Float.compare(mAlpha, other.mAlpha) == 0;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(mRed, mGreen, mBlue, mAlpha);
	}

	@Override
	public String toString() {
		return "Color[" + mRed + ", " + mGreen + ", " + mBlue + ", " + mAlpha + "]";
	}
}
