// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

import android.view.MotionEvent;

/**
 * Root entity with a background, an optional child scene (updated, drawn and offered touches after/before this one),
 * touch areas and a scene touch listener. Touch coordinates are in the camera's world (scene) coordinates.
 */
public class Scene extends Entity {
	private IBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() {
	}

	public IBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(final IBackground pBackground) {
		this.mBackground = pBackground;
	}

	public boolean isBackgroundEnabled() {
		return this.mBackgroundEnabled;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		this.mBackgroundEnabled = pBackgroundEnabled;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public boolean hasChildScene() {
		return this.mChildScene != null;
	}

	public void setChildScene(final Scene pChildScene) {
		this.mChildScene = pChildScene;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
	}

	public IOnSceneTouchListener getOnSceneTouchListener() {
		return this.mOnSceneTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mBackground != null) {
			this.mBackground.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mChildScene != null) {
			this.mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
		if (this.mBackgroundEnabled && this.mBackground != null) {
			this.mBackground.onDraw(pGLState, pCamera);
		}
		super.onManagedDraw(pGLState, pCamera);
		if (this.mChildScene != null) {
			this.mChildScene.onDraw(pGLState, pCamera);
		}
	}

	/**
	 * Entry point for a touch on the surface: pSurfaceX/pSurfaceY run 0..1 across the surface. The child scene gets it
	 * first, then this scene's {@link #onSceneTouchEvent(TouchEvent)}.
	 */
	public boolean onSurfaceTouch(final Camera pCamera, final float pSurfaceX, final float pSurfaceY, final int pAction, final MotionEvent pMotionEvent) {
		if (this.mChildScene != null && this.mChildScene.onSurfaceTouch(pCamera, pSurfaceX, pSurfaceY, pAction, pMotionEvent)) {
			return true;
		}
		final float[] coordinates = this.convertSurfaceToSceneCoordinates(pCamera, pSurfaceX, pSurfaceY);
		return this.onSceneTouchEvent(new TouchEvent(coordinates[0], coordinates[1], pAction, pMotionEvent));
	}

	/** The camera's visible world rectangle. */
	protected float[] convertSurfaceToSceneCoordinates(final Camera pCamera, final float pSurfaceX, final float pSurfaceY) {
		return new float[] {
				pCamera.getXMin() + pSurfaceX * (pCamera.getXMax() - pCamera.getXMin()),
				pCamera.getYMin() + pSurfaceY * (pCamera.getYMax() - pCamera.getYMin()) };
	}

	/**
	 * Touch areas (last registered first) that contain the point get onAreaTouched with local coordinates until one
	 * returns true; then menu items (MenuScene); then the scene touch listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if (touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		if (this.onMenuItemsTouched(pSceneTouchEvent)) {
			return true;
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	protected boolean onMenuItemsTouched(final TouchEvent pSceneTouchEvent) {
		return false;
	}
}
