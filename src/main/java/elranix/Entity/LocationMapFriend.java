/*
 * Shows a friend's Facebook profile picture on the map inside a location frame. The picture is
 * loaded into the shared ResourcesManager.bAvatar slot and turned into a 45x45 avatar sprite. A
 * frame sprite, optionally mirrored, is attached to it, and the avatar is registered as a touch
 * area on the current scene.
 */
package elranix.Entity;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;

public class LocationMapFriend extends Entity {

	private boolean isEnd;
	public Sprite sBg;
	public Sprite sAvatar;

	public LocationMapFriend(String uid, float x, float y, boolean flip) {
		isEnd = false;

		// The slot is cleared before loading, so if the download throws, getAvatar gets null
		// rather than the previous friend's picture.
		if (ResourcesManager.getInstance().bAvatar != null) {
			ResourcesManager.getInstance().bAvatar = null;
		}
		try {
			ResourcesManager.getInstance().bAvatar = ResourcesManager
					.getImageAvatarFB("http://graph.facebook.com/" + uid
							+ "/picture?type=normal");
		} catch (Exception e) {
			e.printStackTrace();
		}

		sAvatar = new Sprite(x, y,
				ResourcesManager.getInstance().getAvatar(
						ResourcesManager.getInstance().bAvatar, 45, 45),
				ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean istouch = true;
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					break;
				case TouchEvent.ACTION_UP:
					if (istouch) {

					}
					break;
				}
				// The touch handler does nothing and returns false, so touches pass through.
				return false;
			}
		};

		try {
			// Offset -5,-8 and sized 56x58, so the frame surrounds the 45x45 avatar.
			sBg = new Sprite(-5, -8,
					ResourcesManager.getInstance().location_bg_friend_region,
					ResourcesManager.getInstance().vbom);
		} catch (Exception ex) {

		}

		if (flip) {
			sBg.setFlippedHorizontal(true);
		}
		sBg.setWidth(56F);
		sBg.setHeight(58F);

		sAvatar.attachChild(sBg);

		SceneManager.getInstance().getCurrentScene()
				.registerTouchArea(sAvatar);
		attachChild(sAvatar);

	}

}
