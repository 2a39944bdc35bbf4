/*
 * Plays, pauses and sets the volume of the game's music tracks and sound effects, all held as
 * fields of the ResourcesManager singleton and chosen by the int constants below. Two volume
 * levels, one for music and one for effects, are saved in SharedPreferences through the static sp
 * and edit fields, so init() must run before any read or write. playMusic and pauseMusic read both
 * saved levels and apply them before acting on the requested constant. Each playback and volume
 * call is wrapped in a try that swallows exceptions, so a resource that is missing or not loaded
 * is skipped without any signal.
 */
package evmezo.gs.sound;

import android.content.Context;
import android.content.SharedPreferences;

import evmezo.gs.manager.ResourcesManager;

public class SoundGame {

	/**
	 * Null until init() runs, so readSoundSP and readEffectSP throw NullPointerException if called
	 * before it.
	 */
	public static SharedPreferences sp;
	/**
	 * One editor is shared by both write methods; each write calls commit right away rather than
	 * batching.
	 */
	public static SharedPreferences.Editor edit;
	/**
	 * Name of the preferences file that holds both the "sound" and "effect" keys.
	 */
	public static String filename = "sound";
	/**
	 * Selectors for playMusic and pauseMusic. MENU and PULL both drive musicBackground. pauseMusic
	 * only handles MENU, the four map tracks, PULL, FLING and CLOCK; the other values do nothing
	 * there.
	 */
	public static final int MENU = 0;
	public static final int BUTTON = 1;
	public static final int BUY = 2;
	public static final int USEITEM = 3;
	public static final int THAONGUYEN = 4;
	public static final int BIEN = 5;
	public static final int LONGDAT = 6;
	public static final int NUICAO = 7;
	public static final int HIGH = 8;
	public static final int MEDIUM = 9;
	public static final int LOW = 10;
	public static final int STONE = 11;
	public static final int PULL = 12;
	public static final int FLING = 13;
	public static final int ADD = 14;
	public static final int BOOM = 15;
	public static final int CLOCK = 16;
	public static final int WIN = 17;
	public static final int LOSE = 18;

	/**
	 * Needs ResourcesManager's activity to be set already, since the preferences file is opened
	 * from it in private mode.
	 */
	public static void init() {
		sp = ResourcesManager.getInstance().activity.getSharedPreferences(filename, Context.MODE_PRIVATE);
		edit = sp.edit();
	}

	/**
	 * Only saves the level. Playing tracks pick it up on the next playMusic or pauseMusic call, or
	 * when setMusicVolume is called directly.
	 */
	public static void writeSoundSP(float i) {
		edit.putFloat("sound", i);
		edit.commit();
	}

	/**
	 * Saves the effect level the same way. It is applied the next time setEffectVolume runs.
	 */
	public static void writeEffectSP(float i) {
		edit.putFloat("effect", i);
		edit.commit();
	}

	/**
	 * Returns 1 when nothing has been saved yet, so a first run uses volume 1 for music.
	 */
	public static float readSoundSP() {
		return sp.getFloat("sound", 1);
	}

	/**
	 * Same default of 1 for effects.
	 */
	public static float readEffectSP() {
		return sp.getFloat("effect", 1);
	}

	/**
	 * First applies both saved volumes, then starts the resource that matches the constant.
	 * Looping tracks are started only when they are not already playing, and looping is set again
	 * on every call. One-shot effects are played on each call. An unknown constant still applies
	 * the volumes but plays nothing.
	 */
	public void playMusic(int txttype) {
		setMusicVolume(readSoundSP());
		setEffectVolume(readEffectSP());
		switch (txttype) {
		case MENU:
			try {
				// Because play is guarded by isPlaying, calling this again for the current screen
				// leaves a running track alone. setLooping runs even when play was skipped.
				if (!ResourcesManager.getInstance().musicBackground.isPlaying()) {
					ResourcesManager.getInstance().musicBackground.play();
				}
				ResourcesManager.getInstance().musicBackground.setLooping(true);

			} catch (Exception e) {
			}
			break;
		case THAONGUYEN:
			try {
				if (!ResourcesManager.getInstance().musicMapThaoBguyen.isPlaying()) {
					ResourcesManager.getInstance().musicMapThaoBguyen.play();
				}
				ResourcesManager.getInstance().musicMapThaoBguyen.setLooping(true);

			} catch (Exception e) {
			}
			break;
		case BIEN:
			try {
				if (!ResourcesManager.getInstance().musicMapBien.isPlaying()) {
					ResourcesManager.getInstance().musicMapBien.play();
				}
				ResourcesManager.getInstance().musicMapBien.setLooping(true);

			} catch (Exception e) {
			}
			break;
		case LONGDAT:
			try {
				if (!ResourcesManager.getInstance().musicMapLongdat.isPlaying()) {
					ResourcesManager.getInstance().musicMapLongdat.play();
				}
				ResourcesManager.getInstance().musicMapLongdat.setLooping(true);

			} catch (Exception e) {
			}
			break;
		case NUICAO:
			try {
				if (!ResourcesManager.getInstance().musicMapNui.isPlaying()) {
					ResourcesManager.getInstance().musicMapNui.play();
				}
				ResourcesManager.getInstance().musicMapNui.setLooping(true);

			} catch (Exception e) {
			}
			break;
		// Not guarded by isPlaying, so every call triggers play even while a previous one may
		// still be sounding.
		case STONE:
			try {
				ResourcesManager.getInstance().soundStone.play();
			} catch (Exception e) {
			}
			break;
		// Drives the same musicBackground as MENU, so pauseMusic(MENU) also stops what PULL
		// started.
		case PULL:
			try {
				if (!ResourcesManager.getInstance().musicBackground.isPlaying()) {
					ResourcesManager.getInstance().musicBackground.play();
				}
				ResourcesManager.getInstance().musicBackground.setLooping(true);

			} catch (Exception e) {
			}
			break;
		// The hook sound is set to loop, so it keeps going until pauseMusic(FLING) or
		// pauseAllMusic pauses it.
		case FLING:
			try {
				if (!ResourcesManager.getInstance().soundFlingHook.isPlaying()) {
					ResourcesManager.getInstance().soundFlingHook.play();
				}
				ResourcesManager.getInstance().soundFlingHook.setLooping(true);

			} catch (Exception e) {
			}
			break;
		case BUY:
			try {
				ResourcesManager.getInstance().soundBuy.play();
			} catch (Exception e) {
			}
			break;
		case USEITEM:
			try {
				ResourcesManager.getInstance().soundUseItem.play();
			} catch (Exception e) {
			}
			break;
		case ADD:
			try {
				ResourcesManager.getInstance().soundAddMoney.play();
			} catch (Exception e) {
			}
			break;
		// The ticking is set to loop, so it needs pauseMusic(CLOCK) or pauseAllMusic to stop it.
		case CLOCK:
			try {
				if (!ResourcesManager.getInstance().soundTickingClook.isPlaying()) {
					ResourcesManager.getInstance().soundTickingClook.play();
				}
				ResourcesManager.getInstance().soundTickingClook.setLooping(true);
			} catch (Exception e) {
			}
			break;
		case BOOM:
			try {
				ResourcesManager.getInstance().soundExplode.play();
			} catch (Exception e) {
			}
			break;
		case HIGH:
			try {
				ResourcesManager.getInstance().soundHighValue.play();
			} catch (Exception e) {
			}
			break;
		case MEDIUM:
			try {
				ResourcesManager.getInstance().soundMediumValue.play();
			} catch (Exception e) {
			}
			break;
		case LOW:
			try {
				ResourcesManager.getInstance().soundLowValue.play();
			} catch (Exception e) {
			}
			break;
		case WIN:
			try {
				ResourcesManager.getInstance().soundWin.play();
			} catch (Exception e) {
			}
			break;
		case LOSE:
			try {
				ResourcesManager.getInstance().soundLose.play();
			} catch (Exception e) {
			}
			break;
		case BUTTON:
			try {
				ResourcesManager.getInstance().soundTouch.play();
			} catch (Exception e) {
			}
			break;
		}

	}

	/**
	 * Starts every track and effect inside one try. If one call throws, every call after it is
	 * skipped. Saved volumes are not applied here first. musicBackground appears twice; the second
	 * isPlaying check skips play once the first has started it.
	 */
	public void playAllMusic() {
		try {
			if (!ResourcesManager.getInstance().musicBackground.isPlaying()) {
				ResourcesManager.getInstance().musicBackground.play();
			}
			ResourcesManager.getInstance().musicBackground.setLooping(true);

			ResourcesManager.getInstance().soundAddMoney.play();

			if (!ResourcesManager.getInstance().musicMapBien.isPlaying()) {
				ResourcesManager.getInstance().musicMapBien.play();
			}
			ResourcesManager.getInstance().musicMapBien.setLooping(true);

			ResourcesManager.getInstance().soundExplode.play();

			ResourcesManager.getInstance().soundTouch.play();

			ResourcesManager.getInstance().soundBuy.play();

			if (!ResourcesManager.getInstance().soundTickingClook.isPlaying()) {
				ResourcesManager.getInstance().soundTickingClook.play();
			}
			ResourcesManager.getInstance().soundTickingClook.setLooping(true);

			if (!ResourcesManager.getInstance().soundFlingHook.isPlaying()) {
				ResourcesManager.getInstance().soundFlingHook.play();
			}
			ResourcesManager.getInstance().soundFlingHook.setLooping(true);

			ResourcesManager.getInstance().soundHighValue.play();
			if (!ResourcesManager.getInstance().musicMapLongdat.isPlaying()) {
				ResourcesManager.getInstance().musicMapLongdat.play();
			}
			ResourcesManager.getInstance().musicMapLongdat.setLooping(true);
			ResourcesManager.getInstance().soundLose.play();
			ResourcesManager.getInstance().soundLowValue.play();
			ResourcesManager.getInstance().soundMediumValue.play();
			if (!ResourcesManager.getInstance().musicMapNui.isPlaying()) {
				ResourcesManager.getInstance().musicMapNui.play();
			}
			ResourcesManager.getInstance().musicMapNui.setLooping(true);

			if (!ResourcesManager.getInstance().musicBackground.isPlaying()) {
				ResourcesManager.getInstance().musicBackground.play();
			}
			ResourcesManager.getInstance().musicBackground.setLooping(true);
			ResourcesManager.getInstance().soundStone.play();
			if (!ResourcesManager.getInstance().musicMapThaoBguyen.isPlaying()) {
				ResourcesManager.getInstance().musicMapThaoBguyen.play();
			}
			ResourcesManager.getInstance().musicMapThaoBguyen.setLooping(true);
			ResourcesManager.getInstance().soundUseItem.play();
			ResourcesManager.getInstance().soundWin.play();
		} catch (Exception e) {
		}
	}

	/**
	 * Pauses only the looping resources: the five music tracks, the clock and the hook. One-shot
	 * effects are left alone. All eight checks share one try, so an exception stops the remaining
	 * pauses.
	 */
	public void pauseAllMusic() {
		try {

			if (ResourcesManager.getInstance().musicBackground.isPlaying()) {
				ResourcesManager.getInstance().musicBackground.pause();
			}
			if (ResourcesManager.getInstance().musicMapBien.isPlaying()) {
				ResourcesManager.getInstance().musicMapBien.pause();
			}
			if (ResourcesManager.getInstance().soundTickingClook.isPlaying()) {
				ResourcesManager.getInstance().soundTickingClook.pause();
			}
			if (ResourcesManager.getInstance().soundFlingHook.isPlaying()) {
				ResourcesManager.getInstance().soundFlingHook.pause();
			}

			if (ResourcesManager.getInstance().musicMapLongdat.isPlaying()) {
				ResourcesManager.getInstance().musicMapLongdat.pause();
			}
			if (ResourcesManager.getInstance().musicMapNui.isPlaying()) {
				ResourcesManager.getInstance().musicMapNui.pause();
			}
			if (ResourcesManager.getInstance().musicBackground.isPlaying()) {
				ResourcesManager.getInstance().musicBackground.pause();
			}
			if (ResourcesManager.getInstance().musicMapThaoBguyen.isPlaying()) {
				ResourcesManager.getInstance().musicMapThaoBguyen.pause();
			}

		} catch (Exception e) {
		}
	}
	/**
	 * Applies the saved volumes, then pauses one looping resource if it is playing. Constants for
	 * one-shot effects such as BUY or WIN match no case and do nothing beyond the volume update.
	 */
	public void pauseMusic(int txttype) {
		setMusicVolume(readSoundSP());
		setEffectVolume(readEffectSP());
		switch (txttype) {
		case MENU:
			try {
				if (ResourcesManager.getInstance().musicBackground.isPlaying()) {
					ResourcesManager.getInstance().musicBackground.pause();
				}

			} catch (Exception e) {
			}
			break;
		case THAONGUYEN:
			try {

				// Checking isPlaying first means pausing a track that is already stopped is a
				// no-op.
				if (ResourcesManager.getInstance().musicMapThaoBguyen
						.isPlaying()) {
					ResourcesManager.getInstance().musicMapThaoBguyen.pause();
				}

			} catch (Exception e) {
			}
			break;
		case BIEN:
			try {

				if (ResourcesManager.getInstance().musicMapBien.isPlaying()) {
					ResourcesManager.getInstance().musicMapBien.pause();
				}

			} catch (Exception e) {
			}
			break;
		case LONGDAT:
			try {

				if (ResourcesManager.getInstance().musicMapLongdat.isPlaying()) {
					ResourcesManager.getInstance().musicMapLongdat.pause();
				}

			} catch (Exception e) {
			}
			break;
		case NUICAO:
			try {

				if (ResourcesManager.getInstance().musicMapNui.isPlaying()) {
					ResourcesManager.getInstance().musicMapNui.pause();
				}

			} catch (Exception e) {
			}
			break;

		case PULL:
			try {
				if (ResourcesManager.getInstance().musicBackground.isPlaying()) {
					ResourcesManager.getInstance().musicBackground.pause();
				}

			} catch (Exception e) {
			}
			break;
		case FLING:
			try {
				if (ResourcesManager.getInstance().soundFlingHook.isPlaying()) {
					ResourcesManager.getInstance().soundFlingHook.pause();
				}
			} catch (Exception e) {
			}
			break;
		case CLOCK:
			try {
				if (ResourcesManager.getInstance().soundTickingClook
						.isPlaying()) {
					ResourcesManager.getInstance().soundTickingClook.pause();
				}
			} catch (Exception e) {
			}
			break;

		}
	}

	/**
	 * Sets the same level on the five music tracks. The looping clock and hook sounds are not
	 * included; they follow the effect level. One try covers all five, so a failure leaves the
	 * later tracks at their old volume.
	 */
	public void setMusicVolume(float volume) {
		try {
			ResourcesManager.getInstance().musicMapBien.setVolume(volume);
			ResourcesManager.getInstance().musicMapLongdat.setVolume(volume);
			ResourcesManager.getInstance().musicMapNui.setVolume(volume);
			ResourcesManager.getInstance().musicBackground.setVolume(volume);
			ResourcesManager.getInstance().musicMapThaoBguyen.setVolume(volume);
		} catch (Exception e) {
		}
	}


	/**
	 * Sets the same level on the thirteen sound resources, including the looping clock and hook.
	 * Shares one try, so an exception on an early resource leaves the later ones unchanged.
	 */
	public void setEffectVolume(float volume) {
		try {
			ResourcesManager.getInstance().soundTickingClook.setVolume(volume);
			ResourcesManager.getInstance().soundFlingHook.setVolume(volume);
			ResourcesManager.getInstance().soundAddMoney.setVolume(volume);
			ResourcesManager.getInstance().soundExplode.setVolume(volume);
			ResourcesManager.getInstance().soundTouch.setVolume(volume);
			ResourcesManager.getInstance().soundBuy.setVolume(volume);
			ResourcesManager.getInstance().soundHighValue.setVolume(volume);
			ResourcesManager.getInstance().soundLose.setVolume(volume);
			ResourcesManager.getInstance().soundLowValue.setVolume(volume);
			ResourcesManager.getInstance().soundMediumValue.setVolume(volume);
			ResourcesManager.getInstance().soundStone.setVolume(volume);
			ResourcesManager.getInstance().soundUseItem.setVolume(volume);
			ResourcesManager.getInstance().soundWin.setVolume(volume);
		} catch (Exception e) {
		}
	}

}
