/*
 * Shows a centred popup that draws a map number as digit tiles, with an action button and a close
 * button that are registered on MapScene's HUD when the popup is built. Touch-down on the close
 * button posts disableDialog to the update thread, which plays music, unregisters the touch areas,
 * detaches the popup from the HUD and clears MapScene's dialog flag.
 */
package evmezo.gs.sprite.bag;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.MapScene;

public class UpdateBag extends AnimatedSprite {

	AnimatedSprite choi , exit;

	public UpdateBag(final float pX, final float pY,
			final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pTiledSpriteVertexBufferObject,
			int map) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
		// Moves the popup so its centre sits at (400, 240), replacing the pX and pY passed to
		// super.
		setPosition(400 - getWidth() / 2, 240 - getHeight() / 2);
		choi = new AnimatedSprite(getWidth() / 2 - 65, getHeight() - 80,
				ResourcesManager.getInstance().capnhatregion,
				pTiledSpriteVertexBufferObject) {
			// Hands the touch to the default handling and adds no action of its own.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		exit = new AnimatedSprite(getWidth() - 40, -10,
				ResourcesManager.getInstance().cancelregion,
				pTiledSpriteVertexBufferObject) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Closes on touch down, without waiting for the release, and only while shown:
					// the map builds an UpdateBag along with every dialog.
					if (UpdateBag.this.getParent() != null)
						disableDialog();
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		attachChild(choi);
		attachChild(exit);
		
		// draw the map number digit by digit
		String ss = String.valueOf(map);
		// Each digit picks tile 0 to 9 of so1region, spaced 20 px from x 175; map 12 gives tiles 1
		// and 2 at x 175 and 195.
		for(int i = 0 ; i < ss.length() ; i++){
			AnimatedSprite text = new AnimatedSprite(i*20+175, 42, ResourcesManager
					.getInstance().so1region, pTiledSpriteVertexBufferObject);
			text.setCurrentTileIndex(Integer.parseInt(String.valueOf(ss.charAt(i))));
			attachChild(text);
		}
		
		MapScene.getInstace().cameraHUD.registerTouchArea(choi);
		MapScene.getInstace().cameraHUD.registerTouchArea(exit);
	}

	public void disableDialog() {
		// Teardown is posted to the engine's update thread instead of running inside the touch
		// callback.
		ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Music is played again and the HUD is released before isDialog is cleared.
				MapScene.getInstace().sound.playMusic(1);
				MapScene.getInstace().cameraHUD
						.unregisterTouchArea(UpdateBag.this.choi);
				MapScene.getInstace().cameraHUD
						.unregisterTouchArea(UpdateBag.this.exit);
				MapScene.getInstace().cameraHUD
				.unregisterTouchArea(UpdateBag.this);
				MapScene.getInstace().cameraHUD
						.detachChild(UpdateBag.this);

				MapScene.getInstace().isDialog = false;
			}
		});

	}

}
