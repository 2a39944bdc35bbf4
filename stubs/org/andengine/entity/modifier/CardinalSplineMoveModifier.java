// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves the entity along a cardinal spline through the control points; each segment takes an equal share of the time. */
public class CardinalSplineMoveModifier extends DurationEntityModifier {
	private final CardinalSplineMoveModifierConfig mConfig;

	public CardinalSplineMoveModifier(final float pDuration, final CardinalSplineMoveModifierConfig pConfig) {
		super(pDuration);
		this.mConfig = pConfig;
	}

	@Override
	protected void onManagedUpdate(final float pPercentageDone, final IEntity pItem) {
		final CardinalSplineMoveModifierConfig c = this.mConfig;
		final int n = c.mXs.length;
		if (n == 0) {
			return;
		}
		if (n == 1) {
			pItem.setPosition(c.mXs[0], c.mYs[0]);
			return;
		}
		final int segment = Math.min((int) (pPercentageDone * (n - 1)), n - 2);
		final float t = pPercentageDone * (n - 1) - segment;
		final float t2 = t * t;
		final float t3 = t2 * t;
		final float h00 = 2 * t3 - 3 * t2 + 1;
		final float h10 = t3 - 2 * t2 + t;
		final float h01 = -2 * t3 + 3 * t2;
		final float h11 = t3 - t2;
		pItem.setPosition(
				h00 * c.mXs[segment] + h10 * c.tangent(c.mXs, segment) + h01 * c.mXs[segment + 1] + h11 * c.tangent(c.mXs, segment + 1),
				h00 * c.mYs[segment] + h10 * c.tangent(c.mYs, segment) + h01 * c.mYs[segment + 1] + h11 * c.tangent(c.mYs, segment + 1));
	}

	public static class CardinalSplineMoveModifierConfig {
		private final float[] mXs;
		private final float[] mYs;
		private final float mTension;

		public CardinalSplineMoveModifierConfig(final int pControlPointCount, final float pTension) {
			this.mXs = new float[pControlPointCount];
			this.mYs = new float[pControlPointCount];
			this.mTension = pTension;
		}

		public void setControlPoint(final int pIndex, final float pX, final float pY) {
			this.mXs[pIndex] = pX;
			this.mYs[pIndex] = pY;
		}

		/** (1 - tension) / 2 times the difference of the neighbouring points; the ends use themselves as missing neighbours. */
		private float tangent(final float[] pValues, final int pIndex) {
			final float next = pValues[Math.min(pIndex + 1, pValues.length - 1)];
			final float previous = pValues[Math.max(pIndex - 1, 0)];
			return (1 - this.mTension) / 2 * (next - previous);
		}
	}
}
