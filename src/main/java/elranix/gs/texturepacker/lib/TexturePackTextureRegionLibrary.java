/*
 * Holds the rectangles of one atlas by numeric id and cuts AndEngine texture regions out of the
 * shared texture on request; the loader fills it through the package-private put. Each get call
 * builds a new region object.
 */
package elranix.gs.texturepacker.lib;

import android.graphics.Rect;
import android.util.SparseArray;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Cac vung cua mot texture pack, lay theo id trong file xml.
 */
public class TexturePackTextureRegionLibrary {
	private final ITexture mTexture;
	private final SparseArray<Rect> mRegions = new SparseArray<Rect>();

	public TexturePackTextureRegionLibrary(ITexture pTexture) {
		mTexture = pTexture;
	}

	void put(int pId, Rect pBounds) {
		mRegions.put(pId, pBounds);
	}

	/**
	 * An unknown id fails at once with IllegalArgumentException instead of returning null.
	 */
	private Rect bounds(int pId) {
		Rect r = mRegions.get(pId);
		if (r == null) {
			throw new IllegalArgumentException("No region with id " + pId);
		}
		return r;
	}

	public TextureRegion get(int pId) {
		Rect r = bounds(pId);
		return TextureRegionFactory.extractFromTexture(mTexture, r.left, r.top,
				r.width(), r.height());
	}

	// vung cat thanh pColumns x pRows o bang nhau
	public TiledTextureRegion get(int pId, int pColumns, int pRows) {
		// The rectangle is split evenly into tiles, e.g. a 128x64 region with 4 columns and 2 rows
		// gives 32x32 tiles.
		Rect r = bounds(pId);
		return TextureRegionFactory.extractTiledFromTexture(mTexture, r.left,
				r.top, r.width(), r.height(), pColumns, pRows);
	}
}
