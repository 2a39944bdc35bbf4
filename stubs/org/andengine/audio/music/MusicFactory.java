// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.audio.music;

import android.content.Context;

/** Reads no file: the asset need not exist. */
public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) {
		return new Music(pMusicManager, sAssetBasePath + pAssetPath);
	}
}
