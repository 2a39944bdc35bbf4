// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.audio.music;

/** Keeps playing/looping/volume state; plays nothing. */
public class Music {
	private final MusicManager mMusicManager;
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	Music(final MusicManager pMusicManager, final String pAssetPath) {
		mMusicManager = pMusicManager;
		mAssetPath = pAssetPath;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
