// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.PngHeader;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Places asset images in atlases; only the PNG header is read, for the image's size. */
public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** The image at pTextureX,pTextureY in the atlas, cut into pTileColumns x pTileRows tiles. */
	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size;
		try {
			size = PngHeader.readSize(pContext.getAssets().open(path));
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not read asset image '" + path + "'", e);
		}
		pBitmapTextureAtlas.checkSourcePosition(pTextureX, pTextureY, size[0], size[1]);
		return TextureRegionFactory.extractTiledFromTexture(pBitmapTextureAtlas, pTextureX, pTextureY, size[0],
				size[1], pTileColumns, pTileRows);
	}
}
