// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

/** Velocity drawn between the given values on each axis (either order). */
public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinX;
	private final float mMaxX;
	private final float mMinY;
	private final float mMaxY;

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.mMinX = pMinVelocityX;
		this.mMaxX = pMaxVelocityX;
		this.mMinY = pMinVelocityY;
		this.mMaxY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.setVelocity(between(this.mMinX, this.mMaxX), between(this.mMinY, this.mMaxY));
	}

	static float between(final float pA, final float pB) {
		return pA + (float) Math.random() * (pB - pA);
	}
}
