// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.texture.bitmap;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Takes its size from the PNG header the opener gives; the image itself is never decoded. */
public class BitmapTexture implements ITexture {
	private final TextureManager mTextureManager;
	private final IInputStreamOpener mInputStreamOpener;
	private final TextureOptions mTextureOptions;
	private final int mWidth;
	private final int mHeight;
	private boolean mLoaded;

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener,
			final TextureOptions pTextureOptions) throws IOException {
		mTextureManager = pTextureManager;
		mInputStreamOpener = pInputStreamOpener;
		mTextureOptions = pTextureOptions;
		final int[] size = PngHeader.readSize(pInputStreamOpener.open());
		mWidth = size[0];
		mHeight = size[1];
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
		mLoaded = true;
	}

	@Override
	public void unload() {
		mLoaded = false;
	}
}
