// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

/** Colour goes from the from-values to the to-values while the particle's age runs from pFromTime to pToTime seconds. */
public class ColorParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	private final float mFromTime;
	private final float mToTime;
	private final float[] mFrom;
	private final float[] mTo;

	public ColorParticleModifier(final float pFromTime, final float pToTime, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFrom = new float[] { pFromRed, pFromGreen, pFromBlue };
		this.mTo = new float[] { pToRed, pToGreen, pToBlue };
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.getEntity().setColor(this.mFrom[0], this.mFrom[1], this.mFrom[2]);
	}

	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		final float age = pParticle.getLifeTime();
		if (age >= this.mFromTime) {
			final float p = this.mToTime > this.mFromTime ? Math.min(1, (age - this.mFromTime) / (this.mToTime - this.mFromTime)) : 1;
			pParticle.getEntity().setColor(this.mFrom[0] + (this.mTo[0] - this.mFrom[0]) * p, this.mFrom[1] + (this.mTo[1] - this.mFrom[1]) * p, this.mFrom[2] + (this.mTo[2] - this.mFrom[2]) * p);
		}
	}
}
