// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.audio.music;

public class MusicManager {
	public MusicManager() {
	}
}
