// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * A camera scene holding menu items (attached as children when added). A touch going down on an item selects it;
 * moving off unselects it; going up on an item unselects the selected one and calls the click listener with that
 * item and the touch in the item's local coordinates. Items are laid out by the caller (buildAnimations moves nothing).
 */
public class MenuScene extends CameraScene {
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
	}

	/** Removes all items from the menu and detaches them. */
	public void clearMenuItems() {
		for (final IMenuItem menuItem : this.mMenuItems) {
			menuItem.detachSelf();
		}
		this.mMenuItems.clear();
		this.mSelectedMenuItem = null;
	}

	public void buildAnimations() {
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onMenuItemsTouched(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		IMenuItem hit = null;
		for (int i = this.mMenuItems.size() - 1; i >= 0 && hit == null; i--) {
			if (this.mMenuItems.get(i).contains(x, y)) {
				hit = this.mMenuItems.get(i);
			}
		}
		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
			case TouchEvent.ACTION_MOVE:
				if (hit != this.mSelectedMenuItem) {
					this.unselect();
					if (hit != null) {
						this.mSelectedMenuItem = hit;
						hit.onSelected();
					}
				}
				return hit != null;
			case TouchEvent.ACTION_UP:
				this.unselect();
				if (hit == null || this.mOnMenuItemClickListener == null) {
					return false;
				}
				final float[] local = hit.convertSceneToLocalCoordinates(x, y);
				return this.mOnMenuItemClickListener.onMenuItemClicked(this, hit, local[0], local[1]);
			default:
				this.unselect();
				return false;
		}
	}

	private void unselect() {
		if (this.mSelectedMenuItem != null) {
			this.mSelectedMenuItem.onUnselected();
			this.mSelectedMenuItem = null;
		}
	}

	public interface IOnMenuItemClickListener {
		/** Return true to consume the touch. */
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
