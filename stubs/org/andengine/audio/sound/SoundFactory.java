// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.audio.sound;

import android.content.Context;

/** Reads no file: the asset need not exist. */
public final class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) {
		return new Sound(pSoundManager, sAssetBasePath + pAssetPath);
	}
}
