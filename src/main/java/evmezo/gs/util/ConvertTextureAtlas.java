/*
 * A texture atlas source that copies a bitmap's pixels into an int array when it is built. Later
 * loads and deep copies rebuild an ARGB_8888 bitmap from that array, so the source bitmap is not
 * needed after construction.
 */
package evmezo.gs.util;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class ConvertTextureAtlas extends BaseTextureAtlasSource implements
		IBitmapTextureAtlasSource {
	/**
	 * This initializer runs after super(), so mTextureWidth and mTextureHeight are already set
	 * from the bitmap size.
	 */
	private final int[] mColors = new int[this.mTextureWidth
			* this.mTextureHeight];

	public ConvertTextureAtlas(Bitmap pBitmap) {
		super(0, 0, pBitmap.getWidth(), pBitmap.getHeight());
		for (int y = 0; y < this.mTextureHeight; y++) {
			for (int x = 0; x < this.mTextureWidth; x++) {
				// Row-major layout: with width 4, pixel (1, 2) goes to index 4*2+1 = 9, which is
				// the order Bitmap.createBitmap reads.
				mColors[this.mTextureWidth * y + x] = pBitmap.getPixel(x, y);
			}
		}
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {

		// The requested pBitmapConfig is ignored; ARGB_8888 is always used.
		return Bitmap.createBitmap(mColors, this.mTextureWidth,
				this.mTextureHeight, Bitmap.Config.ARGB_8888);
	}

	@Override
	public IBitmapTextureAtlasSource deepCopy() {
		return new ConvertTextureAtlas(Bitmap.createBitmap(mColors,
				this.mTextureWidth, this.mTextureHeight, Bitmap.Config.ARGB_8888));
	}
}
