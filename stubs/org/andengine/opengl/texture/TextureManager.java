// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.texture;

public class TextureManager {
	public TextureManager() {
	}

	public void loadTexture(final ITexture pTexture) {
		pTexture.load();
	}
}
