// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.engine.camera;

/** While bounds are enabled, setCenter keeps the visible area inside them (centred on them when they are smaller). */
public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.mBoundsXMin = pBoundsXMin;
		this.mBoundsYMin = pBoundsYMin;
		this.mBoundsXMax = pBoundsXMax;
		this.mBoundsYMax = pBoundsYMax;
		this.setCenter(this.getCenterX(), this.getCenterY());
	}

	public boolean isBoundsEnabled() {
		return this.mBoundsEnabled;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
		this.setCenter(this.getCenterX(), this.getCenterY());
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (!this.mBoundsEnabled) {
			super.setCenter(pCenterX, pCenterY);
			return;
		}
		super.setCenter(clamp(pCenterX, this.mBoundsXMin, this.mBoundsXMax, this.getVisibleWidth()), clamp(pCenterY, this.mBoundsYMin, this.mBoundsYMax, this.getVisibleHeight()));
	}

	private static float clamp(final float pCenter, final float pMin, final float pMax, final float pVisible) {
		if (pMax - pMin <= pVisible) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pVisible / 2, Math.min(pMax - pVisible / 2, pCenter));
	}
}
