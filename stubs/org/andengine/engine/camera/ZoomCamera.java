// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.engine.camera;

/** A zoom factor above 1 shows a smaller world area around the same centre (the HUD is not zoomed). */
public class ZoomCamera extends BoundCamera {
	private float mZoomFactor = 1;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return this.mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
		this.setCenter(this.getCenterX(), this.getCenterY());
	}

	@Override
	protected float getVisibleWidth() {
		return super.getVisibleWidth() / this.mZoomFactor;
	}

	@Override
	protected float getVisibleHeight() {
		return super.getVisibleHeight() / this.mZoomFactor;
	}
}
