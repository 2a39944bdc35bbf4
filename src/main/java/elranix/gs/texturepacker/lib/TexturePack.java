/*
 * Pairs one atlas texture with the region library that cuts regions out of it; loadTexture has to
 * be called before those regions can be drawn.
 */
package elranix.gs.texturepacker.lib;

import org.andengine.opengl.texture.ITexture;

/**
 * Mot anh atlas cung cac vung (region) cua no theo id.
 */
public class TexturePack {
	private final ITexture mTexture;
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	public TexturePack(ITexture pTexture,
			TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		mTexture = pTexture;
		mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public void loadTexture() {
		mTexture.load();
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mTexturePackTextureRegionLibrary;
	}
}
