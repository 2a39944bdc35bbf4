/*
 * Builds a map-screen dialog centred on (400, 240) that shows the gold amount, the map number and
 * a row of stars as sprites. It also holds a shop button and a close button, both registered on
 * MapScene's HUD. Pressing the shop button plays track 1, disposes the map scene and loads the
 * shop scene. Closing goes through MapScene's shared disableDialog flag: disableDialog raises it,
 * and onManagedUpdate checks it each frame and queues the teardown on the engine's update thread.
 */
package evmezo.gs.sprite.bag;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.scene.MapScene;

public class PickBag extends AnimatedSprite {
	/**
	 * Kept as fields so the queued teardown in onManagedUpdate can unregister both buttons from
	 * the HUD.
	 */
	AnimatedSprite choi;
	AnimatedSprite exit;

	public PickBag(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int map, int star,
			String gold) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		// The pX, pY given to super are overridden here: the panel is recentred on (400, 240)
		// using its own size, so a 300 x 200 texture lands at (250, 140).
		setPosition(400 - getWidth() / 2, 240 - getHeight() / 2);
		// Child coordinates are relative to this panel, and the button sits 80 px above the
		// panel's bottom edge.
		choi = new AnimatedSprite(getWidth() / 2 - 49, getHeight() - 80,
				ResourcesManager.getInstance().choiregion,
				pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					MapScene.getInstace().sound.playMusic(1);
					MapScene.getInstace().disposeScene();
					SceneManager.getInstance().loadShopScene(
							ResourcesManager.getInstance().engine);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		exit = new AnimatedSprite(getWidth() - 40, -10,
				ResourcesManager.getInstance().cancelregion,
				pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};
		attachChild(choi);
		attachChild(exit);
		MapScene.getInstace().cameraHUD.registerTouchArea(choi);
		MapScene.getInstace().cameraHUD.registerTouchArea(exit);
		// Each gold character becomes one digit tile, placed 20 px apart from x 103, so "350"
		// shows tiles 3, 5 and 0 at x 103, 123 and 143. A non-digit character makes parseInt
		// throw, which aborts construction.
		for (int i = 0; i < gold.length(); i++) {
			AnimatedSprite text = new AnimatedSprite(i * 20 + 103, 213,
					ResourcesManager.getInstance().soregion,
					pVertexBufferObjectManager);
			text.setCurrentTileIndex(Integer.parseInt(String.valueOf(gold
					.charAt(i))));
			attachChild(text);
		}
		// The map number is split into decimal digits the same way, starting at x 175. A negative
		// map yields '-', which throws.
		for (int i = 0; i < String.valueOf(map).length(); i++) {
			AnimatedSprite text = new AnimatedSprite(i * 20 + 175, 42,
					ResourcesManager.getInstance().so1region,
					pVertexBufferObjectManager);
			text.setCurrentTileIndex(Integer.parseInt(String.valueOf(String
					.valueOf(map).charAt(i))));
			attachChild(text);
		}
		// One star sprite is drawn for each point of star, 56 px apart from x 68. Zero or a
		// negative count draws none.
		for (int i = 0; i < star; i++) {
			AnimatedSprite staR = new AnimatedSprite(i * 56 + 68, 95,  
					ResourcesManager.getInstance().starregion,
					pVertexBufferObjectManager);
			attachChild(staR);
		}

	}

	/**
	 * This only raises the flag; the panel is removed on the next frame, in onManagedUpdate.
	 */
	public void disableDialog() {
		MapScene.getInstace().disableDialog = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Checked every frame. The flag is cleared on this thread right after posting, so one
		// request queues the teardown only once. It runs at the start of the next update, outside
		// the HUD's passes over its children and touch areas.
		if (MapScene.getInstace().disableDialog) {
			ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					MapScene.getInstace().sound.playMusic(1);
					MapScene.getInstace().cameraHUD.unregisterTouchArea(choi);
					MapScene.getInstace().cameraHUD.unregisterTouchArea(exit);
					MapScene.getInstace().cameraHUD
							.unregisterTouchArea(PickBag.this);
					MapScene.getInstace().cameraHUD.detachChild(PickBag.this);
					MapScene.getInstace().isDialog = false;

				}
			});
			MapScene.getInstace().disableDialog = false;
		}

	}

}
