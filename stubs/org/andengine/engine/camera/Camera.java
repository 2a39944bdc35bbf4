// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

/** The visible world rectangle (x, y, width, height), kept as its centre; it may carry a HUD and chase an entity. */
public class Camera {
	private final float mWidth;
	private final float mHeight;
	private float mCenterX;
	private float mCenterY;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mCenterX = pX + pWidth / 2;
		this.mCenterY = pY + pHeight / 2;
	}

	/** Width in camera units, as given to the constructor (the HUD's width). */
	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	/** Width of the world area shown. */
	protected float getVisibleWidth() {
		return this.mWidth;
	}

	protected float getVisibleHeight() {
		return this.mHeight;
	}

	public float getXMin() {
		return this.mCenterX - this.getVisibleWidth() / 2;
	}

	public float getXMax() {
		return this.mCenterX + this.getVisibleWidth() / 2;
	}

	public float getYMin() {
		return this.mCenterY - this.getVisibleHeight() / 2;
	}

	public float getYMax() {
		return this.mCenterY + this.getVisibleHeight() / 2;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	public boolean hasHUD() {
		return this.mHUD != null;
	}

	/** Each update centres the camera on the entity's scene centre; null stops chasing. */
	public void setChaseEntity(final IEntity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	/** Follows the chase entity, then updates the HUD. */
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChaseEntity != null) {
			final float[] center = this.mChaseEntity.getSceneCenterCoordinates();
			this.setCenter(center[0], center[1]);
		}
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
