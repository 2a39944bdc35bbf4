/*
 * Builds the activity itself instead of calling startGame, so the splash FlashScene can be seen
 * first; 2 s later the main menu shows and its background music is playing.
 */
package com.pritevia.goldminersaga;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.FlashScene;
import evmezo.gs.scene.MainMenuScene;

public class StartTest extends GameTestBase {

	@Test
	public void splashThenMainMenuWithItsMusic() {
		controller = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		assertTrue(scene() instanceof FlashScene);
		idle(2);
		assertTrue(scene() instanceof MainMenuScene);
		assertTrue(ResourcesManager.getInstance().musicBackground.isPlaying());
	}
}
