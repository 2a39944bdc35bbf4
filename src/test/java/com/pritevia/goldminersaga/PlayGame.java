package com.pritevia.goldminersaga;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;

import evmezo.gs.manager.ResourcesManager;

/**
 * The start command (README): runs the game in Robolectric from its start and prints what it shows.
 * Not a test of the suite (surefire picks no class of this name).
 */
public class PlayGame extends GameTestBase {

	@Test
	public void play() {
		startGame();
		show("scene", scene());
		show("HUD", ResourcesManager.getInstance().camera.getHUD());
	}

	private void show(String title, IEntity entity) {
		if (entity == null) {
			return;
		}
		System.out.println(title + ": " + entity.getClass().getName());
		texts(entity);
		if (entity instanceof Scene) {
			show("child scene", ((Scene) entity).getChildScene());
		}
	}

	private void texts(IEntity entity) {
		if (entity instanceof Text) {
			System.out.println("  text: " + ((Text) entity).getText());
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			texts(entity.getChildByIndex(i));
		}
	}
}
