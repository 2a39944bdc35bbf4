// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** A modifier that runs for a fixed number of seconds; subclasses apply the progress (0..1). */
public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final float mDuration;
	private float mSecondsElapsed;

	public DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		this.startIfNeeded(pItem);
		/* A duration that is 0, negative or NaN completes at once; an infinite one never does. */
		final boolean timed = this.mDuration > 0;
		final float used = timed ? Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed) : 0;
		this.mSecondsElapsed += used;
		final boolean done = !timed || this.mSecondsElapsed >= this.mDuration;
		this.onManagedUpdate(done ? 1 : this.mSecondsElapsed / this.mDuration, pItem);
		if (done) {
			this.finish(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}

	protected abstract void onManagedUpdate(float pPercentageDone, IEntity pItem);
}
