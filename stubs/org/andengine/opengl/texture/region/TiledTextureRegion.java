// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * A rectangle of a texture cut into columns x rows equal tiles, numbered row by row.
 * getWidth()/getHeight() give the size of one tile.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final int mTextureX;
	private final int mTextureY;
	private final int mTileColumns;
	private final int mTileRows;
	private float mTileWidth;
	private float mTileHeight;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final ITexture pTexture, final int pTextureX, final int pTextureY,
			final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
		mTileWidth = pTextureWidth / pTileColumns;
		mTileHeight = pTextureHeight / pTileRows;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}

	/** Sets the width of every tile. */
	@Override
	public void setTextureWidth(final float pTextureWidth) {
		mTileWidth = pTextureWidth;
	}

	/** Sets the height of every tile. */
	@Override
	public void setTextureHeight(final float pTextureHeight) {
		mTileHeight = pTextureHeight;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}
}
