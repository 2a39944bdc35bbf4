// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves the entity's position through the path's points at a constant speed (time per segment follows its length). */
public class PathModifier extends DurationEntityModifier {
	private final Path mPath;

	/**
	 * Accepts a path of fewer than two points, which AndEngine rejects with an
	 * IllegalArgumentException; here an empty path leaves the entity unmoved.
	 */
	public PathModifier(final float pDuration, final Path pPath) {
		super(pDuration);
		this.mPath = pPath;
	}

	@Override
	protected void onManagedUpdate(final float pPercentageDone, final IEntity pItem) {
		final int count = this.mPath.mCount;
		if (count == 0) {
			return;
		}
		final float[] xs = this.mPath.mXs;
		final float[] ys = this.mPath.mYs;
		float total = 0;
		for (int i = 1; i < count; i++) {
			total += Path.length(xs, ys, i);
		}
		if (count == 1 || total <= 0) {
			pItem.setPosition(xs[count - 1], ys[count - 1]);
			return;
		}
		float distance = total * pPercentageDone;
		for (int i = 1; i < count; i++) {
			final float segment = Path.length(xs, ys, i);
			if (distance <= segment || i == count - 1) {
				final float t = segment > 0 ? Math.min(1, distance / segment) : 1;
				pItem.setPosition(xs[i - 1] + (xs[i] - xs[i - 1]) * t, ys[i - 1] + (ys[i] - ys[i - 1]) * t);
				return;
			}
			distance -= segment;
		}
	}

	public static class Path {
		private float[] mXs;
		private float[] mYs;
		private int mCount;

		public Path(final int pCount) {
			this.mXs = new float[Math.max(pCount, 2)];
			this.mYs = new float[Math.max(pCount, 2)];
		}

		/**
		 * Grows the arrays when full, where AndEngine's Path throws past its fixed length.
		 */
		public Path to(final float pX, final float pY) {
			if (this.mCount == this.mXs.length) {
				this.mXs = java.util.Arrays.copyOf(this.mXs, this.mCount * 2);
				this.mYs = java.util.Arrays.copyOf(this.mYs, this.mCount * 2);
			}
			this.mXs[this.mCount] = pX;
			this.mYs[this.mCount] = pY;
			this.mCount++;
			return this;
		}

		private static float length(final float[] pXs, final float[] pYs, final int pIndex) {
			final float dx = pXs[pIndex] - pXs[pIndex - 1];
			final float dy = pYs[pIndex] - pYs[pIndex - 1];
			return (float) Math.sqrt(dx * dx + dy * dy);
		}
	}
}
