// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.audio.sound;

/** Keeps its volume; plays nothing. */
public class Sound {
	private final SoundManager mSoundManager;
	private final String mAssetPath;
	private float mVolume = 1;

	Sound(final SoundManager pSoundManager, final String pAssetPath) {
		mSoundManager = pSoundManager;
		mAssetPath = pAssetPath;
	}

	public void play() {
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
