/*
 * Shows the level background and a spinning readout of the current level's required gold, then
 * hands control to the game scene. createScene parses the level's stored data through Json into a
 * MapObject and takes the first requirement as a string. It attaches one animated digit sprite per
 * character, and each sprite spins before settling on its digit. A two-second AlphaModifier from 1
 * to 1 leaves alpha unchanged and serves only as a timer; when it finishes, the listener asks
 * SceneManager to load the game scene.
 */
package evmezo.gs.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.base.BaseScene;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.util.Json;
import evmezo.gs.util.MapObject;

public class LoadScene extends BaseScene {

	private Sprite bgSG;
	private SpriteBackground bgScreenGoal;
	int i;

	@Override
	public void createScene() {
		// Centres the 800 by 480 camera on the background sprite, which is placed at the origin.
		camera.setCenter(400, 240);
		bgSG = new Sprite(0.0f, 0.0f, 800.0f, 480.0f,
				resourcesManager.textureRegionLevelBackground, vbom);

		bgScreenGoal = new SpriteBackground(bgSG);
		setBackground(bgScreenGoal);
		MapObject mapObj = null;
		try {
			mapObj = new Json().getObjectInMap(MapScene.level.readEGoldSP());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the first requirement is shown, and each of its characters must be a decimal digit,
		// because parseInt below throws on anything else.
		String gold = "" + mapObj.getRequire().get(0);
		gold = gold.trim();

		int countText = gold.length();
		// Digits sit 20 pixels apart starting at x 487, so a value of 150 puts sprites at 487, 507
		// and 527.
		for (i = 0; i < countText; i++) {
			final AnimatedSprite text = new AnimatedSprite(487 + i * 20,
					231, resourcesManager.so1region, vbom);
			// The 26 durations pair one-to-one with the 26 frame indices. They add up to 750 ms,
			// so each digit spins for three quarters of a second before resting on its final
			// frame.
			long[] pFrameDurations = { 40, 30, 30, 30, 30, 40, 50, 30, 10, 20,
					60, 40, 50, 30, 20, 30, 30, 30, 10, 10, 30, 10, 20, 10, 10,
					50 };

			// spin through the digits, then stop on this digit of the required gold
			int[] pFrameIndices = { 0, 1, 2, 3, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1,
					2, 3, 1, 2, 3, 4, 5, 6, 7, 8,
					Integer.parseInt(String.valueOf(gold.charAt(i))) };
			// false turns looping off, so the sprite stays on its last frame, which is the digit
			// itself.
			text.animate(pFrameDurations, pFrameIndices, false);
			attachChild(text);
		}
		SequenceEntityModifier entityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier,
							IEntity pEntity) {
						SceneManager.getInstance().loadGameScene(engine);
					}
				}, 
				new AlphaModifier(2, 1, 1)
						);
		registerEntityModifier(entityModifier);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public void onPauseGame() {
	}

	@Override
	public void onResumeGame() {
	}
}
