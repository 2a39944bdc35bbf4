// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	/** Marks the texture loaded; nothing is sent anywhere. */
	void load();

	void unload();
}
