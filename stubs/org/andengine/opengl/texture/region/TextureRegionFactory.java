// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public final class TextureRegionFactory {
	private TextureRegionFactory() {
	}

	public static TextureRegion extractFromTexture(final ITexture pTexture) {
		return extractFromTexture(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
	}

	public static TextureRegion extractFromTexture(final ITexture pTexture, final int pTextureX,
			final int pTextureY, final int pWidth, final int pHeight) {
		return new TextureRegion(pTexture, pTextureX, pTextureY, pWidth, pHeight);
	}

	public static TiledTextureRegion extractTiledFromTexture(final ITexture pTexture, final int pTileColumns,
			final int pTileRows) {
		return extractTiledFromTexture(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight(), pTileColumns,
				pTileRows);
	}

	public static TiledTextureRegion extractTiledFromTexture(final ITexture pTexture, final int pTextureX,
			final int pTextureY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		return new TiledTextureRegion(pTexture, pTextureX, pTextureY, pWidth, pHeight, pTileColumns, pTileRows);
	}

	/** Places the source at pTextureX,pTextureY in the atlas; the region has the source's size. */
	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas,
			final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTextureX, final int pTextureY) {
		final int width = pBitmapTextureAtlasSource.getTextureWidth();
		final int height = pBitmapTextureAtlasSource.getTextureHeight();
		// Unlike AndEngine, which also adds the source to the atlas so that its bitmap is loaded,
		// this stub only checks that the source fits; onLoadBitmap is never called.
		pBitmapTextureAtlas.checkSourcePosition(pTextureX, pTextureY, width, height);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, width, height);
	}
}
