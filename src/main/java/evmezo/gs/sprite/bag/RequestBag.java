/*
 * Shows a map-screen dialog with a request text, the map number as digit sprites, a confirm button
 * and a close button, both registered on MapScene's HUD. Confirm passes the map number to
 * implementRequest, which, depending on the level, may flag the dialog for closing, send lives to
 * random Facebook friends or open a store page. The close button and the flag both lead to detack.
 * detack defers unregistering the buttons, clearing MapScene.isDialog and detaching the panel
 * until the next engine update. onManagedUpdate polls MapScene's disableDialog flag, the same one
 * PickBag reads.
 */
package evmezo.gs.sprite.bag;

import android.content.Intent;
import android.net.Uri;

import com.pritevia.goldminersaga.GameActivity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.MapScene;
import evmezo.gs.util.Gold;

import elranix.gs.model.Share;

public class RequestBag extends AnimatedSprite {
	Gold gold1 = new Gold();
	Text request;
	AnimatedSprite choi;
	AnimatedSprite exit;
	/**
	 * Working state for invite's random pick: the chosen friend ids, the indexes already taken,
	 * the retry flag and the current draw.
	 */
	private String suggestedFriends[];
	boolean searching;
	int chosenIndexes[];
	int randomIndex;

	public RequestBag(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int map,
			String requestText, String gold) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

		gold1.init();
		// Reset for each new dialog; only levels 13 and 33 in implementRequest set it back to
		// true.
		ResourcesManager.getInstance().actioninvite = false;
		request = new Text(40, 213, ResourcesManager.getInstance().font1, requestText,
				pVertexBufferObjectManager);
		setPosition(400 - getWidth() / 2, 240 - getHeight() / 2);
		choi = new AnimatedSprite(getWidth() / 2 - 49, getHeight() - 80,
				ResourcesManager.getInstance().choiregion,
				pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					implementRequest(map);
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
				
					// The handler queued by detack unregisters these buttons too. Doing it here as
					// well stops them from receiving touches before that handler runs.
					detack();
					MapScene.getInstace().cameraHUD.unregisterTouchArea(choi);
					MapScene.getInstace().cameraHUD.unregisterTouchArea(exit);
		
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

			}

		};
		attachChild(choi);
		attachChild(exit);
		attachChild(request);
		MapScene.getInstace().cameraHUD.registerTouchArea(choi);
		MapScene.getInstace().cameraHUD.registerTouchArea(exit);
		// Same digit layout as PickBag: each decimal digit of map becomes a tile, 20 px apart from
		// x 175.
		for (int i = 0; i < String.valueOf(map).length(); i++) {
			AnimatedSprite text = new AnimatedSprite(i * 20 + 175, 42,
					ResourcesManager.getInstance().so1region,
					pVertexBufferObjectManager);
			text.setCurrentTileIndex(Integer.parseInt(String.valueOf(String
					.valueOf(map).charAt(i))));
			attachChild(text);
		}
	}

	public void disableDialog() {
		MapScene.getInstace().disableDialog = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Clearing the flag right after detack means one request registers only one teardown
		// handler.
		if (MapScene.getInstace().disableDialog) {
			detack();
			MapScene.getInstace().disableDialog = false;
		}
	}

	/**
	 * Registers a one-shot engine update handler that unregisters itself on its first onUpdate.
	 * The teardown therefore runs once per detack call, inside the engine's update rather than
	 * inside a touch callback. Each call adds its own handler.
	 */
	public void detack() {
		ResourcesManager.getInstance().engine
				.registerUpdateHandler(new IUpdateHandler() {

					@Override
					public void reset() {

					}

					@Override
					public void onUpdate(float pSecondsElapsed) {
						ResourcesManager.getInstance().engine
								.unregisterUpdateHandler(this);
						MapScene.getInstace().cameraHUD
								.unregisterTouchArea(choi);
						MapScene.getInstace().cameraHUD
								.unregisterTouchArea(exit);
						MapScene.getInstace().isDialog = false;
						RequestBag.this.detachSelf();
					}
				});

	}

	/**
	 * Requires a login and a non-empty friend list; otherwise it shows a toast. It picks min(10,
	 * friend count) distinct friends, redrawing any index already chosen: with 3 friends all three
	 * are picked in random order, and with 25 friends ten are picked. The chosen ids go to
	 * sendLive in a single call.
	 */
	private void invite() {
		if (Share.isLogin && GameActivity.getInstance().friendFB != null
				&& GameActivity.getInstance().friendFB.size() > 0) {
			if (GameActivity.getInstance().friendFB.size() >= 10)
				suggestedFriends = new String[10];
			else
				suggestedFriends = new String[GameActivity.getInstance().friendFB
						.size()];
			chosenIndexes = new int[suggestedFriends.length];
			// pick distinct random friends, at most 10
			for (int j = 0; j < suggestedFriends.length; j++) {
				searching = true;
				randomIndex = 0;
				while (searching) {
					randomIndex = Share.randomInteger(0,
							GameActivity.getInstance().friendFB.size() - 1,
							GameActivity.getInstance().rand);
					searching = false;
					for (int i = 0; i < j; i++)
						if (chosenIndexes[i] == randomIndex) {
							searching = true;
							break;
						}
				}
				chosenIndexes[j] = randomIndex;
				suggestedFriends[j] = GameActivity.getInstance().friendFB
						.elementAt(randomIndex).getId();
			}
			GameActivity.getInstance().sendLive(suggestedFriends);
		} else {
			GameActivity.getInstance().showMyToast("Please login!");
		}
	}

	/**
	 * Level-specific action for the confirm button. Levels 13 and 33 flag an invite, close the
	 * dialog and send the invite. Levels 24, 55, 63, 71 and 85 only close the dialog. Level 45
	 * opens a store page and leaves the dialog open. Any other level does nothing.
	 */
	public void implementRequest(int level) {
		switch (level) {
		case 13:
			ResourcesManager.getInstance().actioninvite = true;
			MapScene.getInstace().disableDialog = true;
			invite();
			break;
		case 24:
			MapScene.getInstace().disableDialog = true;
			break;
		case 33:
			ResourcesManager.getInstance().actioninvite = true;
			MapScene.getInstace().disableDialog = true;
			invite();
			break;
		case 45:
			Uri uri = Uri
					.parse("https://play.google.com/store/apps/details?id=com.example.fruitmaniapro");
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			GameActivity.getInstance().startActivity(i);
			break;
		case 55:
			MapScene.getInstace().disableDialog = true;
			break;
		case 63:
			MapScene.getInstace().disableDialog = true;
			break;
		case 71:
			MapScene.getInstace().disableDialog = true;
			break;
		case 85:
			MapScene.getInstace().disableDialog = true;
			break;

		default:
			break;
		}

	}

}
