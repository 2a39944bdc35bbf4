/*
 * Copies every pixel of a bitmap into an int array when constructed, then serves that array as an
 * AndEngine texture source, rebuilding an ARGB_8888 bitmap on each load.
 */
package elranix.gs.model;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class ConvertTextureAtlas extends BaseTextureAtlasSource implements
		IBitmapTextureAtlasSource {
	private final int[] mColors;

	public ConvertTextureAtlas(final Bitmap pBitmap) {
		super(0, 0, pBitmap.getWidth(), pBitmap.getHeight());

		mColors = new int[this.mTextureWidth * this.mTextureHeight];

		for (int y = 0; y < this.mTextureHeight; y++) {
			for (int x = 0; x < this.mTextureWidth; x++) {
				final int color = pBitmap.getPixel(x, y);

				// Row-major index: with width 4, pixel x=1, y=2 is stored at 4*2+1 = 9.
				this.mColors[this.mTextureWidth * y + x] = color;
			}
		}
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		// The requested config is ignored; the bitmap is always rebuilt as ARGB_8888 from the
		// stored pixels.
		return Bitmap.createBitmap(this.mColors, this.mTextureWidth,
				this.mTextureHeight, Bitmap.Config.ARGB_8888);
	}

	@Override
	public IBitmapTextureAtlasSource deepCopy() {
		// Builds a bitmap from the stored pixels, which the constructor then reads back pixel by
		// pixel into a new array.
		return new ConvertTextureAtlas(Bitmap.createBitmap(this.mColors,
				this.mTextureWidth, this.mTextureHeight,
				Bitmap.Config.ARGB_8888));
	}
}
