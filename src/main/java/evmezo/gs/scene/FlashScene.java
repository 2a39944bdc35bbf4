/*
 * Shows the splash logo centred on the 800x480 camera while resources load; back, pause and resume
 * do nothing here, and disposeScene detaches the logo and then the scene itself.
 */
package evmezo.gs.scene;

import org.andengine.entity.sprite.AnimatedSprite;

import evmezo.gs.base.BaseScene;
import evmezo.gs.manager.SceneManager;

/**
 * Man hinh chao: logo cong ty giua man hinh trong luc tai tai nguyen.
 */
public class FlashScene extends BaseScene {

	private AnimatedSprite logo;

	@Override
	public void createScene() {
		camera.setCenter(400, 240);
		logo = new AnimatedSprite(0, 0, resourcesManager.flash_logo_region, vbom);
		// Centring uses the logo's own size, e.g. a logo 200 wide starts at x = 300.
		logo.setPosition(400 - logo.getWidth() / 2, 240 - logo.getHeight() / 2);
		attachChild(logo);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		logo.detachSelf();
		this.detachSelf();
	}

	@Override
	public void onPauseGame() {
	}

	@Override
	public void onResumeGame() {
	}
}
