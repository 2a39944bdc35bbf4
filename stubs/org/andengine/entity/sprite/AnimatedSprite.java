// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite showing one tile of a tiled region (its own tile index, starting at the region's current one).
 * animate(...) steps through tile indices, each shown for its duration in milliseconds; a loop count of 0 plays once,
 * LOOP_CONTINUOUS (or loop = true) repeats forever. A finished animation stays on its last frame.
 */
public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;

	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount;
	private long mAnimationDuration;
	private double mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mCurrentTileIndex = pTiledTextureRegion.getCurrentTileIndex();
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mCurrentTileIndex = pTiledTextureRegion.getCurrentTileIndex();
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) this.mTextureRegion;
	}

	public int getTileCount() {
		return this.getTiledTextureRegion().getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	/** Every tile of the region for pFrameDurationEach ms, forever. */
	public void animate(final long pFrameDurationEach) {
		final long[] durations = new long[this.getTileCount()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		this.animate(durations, true);
	}

	/** Tiles 0..n-1 (n = number of durations), forever. */
	public void animate(final long[] pFrameDurations) {
		this.animate(pFrameDurations, true);
	}

	/** Tiles 0..n-1 (n = number of durations). */
	public void animate(final long[] pFrameDurations, final boolean pLoop) {
		final int[] frames = new int[pFrameDurations.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = i;
		}
		this.animate(pFrameDurations, frames, pLoop ? LOOP_CONTINUOUS : 0);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		this.animate(pFrameDurations, pFrames, LOOP_CONTINUOUS);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		this.animate(pFrameDurations, pFrames, pLoop ? LOOP_CONTINUOUS : 0);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0);
	}

	/** Tiles pFirstTileIndex..pLastTileIndex; pLoopCount is the number of repeats after the first run. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount) {
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		this.animate(pFrameDurations, frames, pLoopCount);
	}

	/** pLoopCount is the number of repeats after the first run (0: play once), or LOOP_CONTINUOUS. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		if (pFrameDurations.length != pFrames.length || pFrames.length == 0) {
			throw new IllegalArgumentException("Need one duration per frame, got " + pFrameDurations.length + " durations for " + pFrames.length + " frames");
		}
		long total = 0;
		for (final long duration : pFrameDurations) {
			total += duration;
		}
		this.mFrameDurations = pFrameDurations.clone();
		this.mFrames = pFrames.clone();
		this.mLoopCount = pLoopCount;
		this.mAnimationDuration = total;
		this.mAnimationProgress = 0;
		this.mAnimationRunning = total > 0;
		this.mCurrentTileIndex = total > 0 ? pFrames[0] : pFrames[pFrames.length - 1];
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mAnimationProgress += pSecondsElapsed * 1000.0;
			if (this.mLoopCount != LOOP_CONTINUOUS && this.mAnimationProgress >= (double) this.mAnimationDuration * (this.mLoopCount + 1)) {
				this.mAnimationRunning = false;
				this.mCurrentTileIndex = this.mFrames[this.mFrames.length - 1];
			} else {
				double position = this.mAnimationProgress % this.mAnimationDuration;
				int frame = 0;
				while (frame < this.mFrames.length - 1 && position >= this.mFrameDurations[frame]) {
					position -= this.mFrameDurations[frame];
					frame++;
				}
				this.mCurrentTileIndex = this.mFrames[frame];
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
