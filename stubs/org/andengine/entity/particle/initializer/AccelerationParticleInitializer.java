// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

/** Acceleration drawn between the given values on each axis (either order). */
public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinX;
	private final float mMaxX;
	private final float mMinY;
	private final float mMaxY;

	public AccelerationParticleInitializer(final float pMinAccelerationX, final float pMaxAccelerationX, final float pMinAccelerationY, final float pMaxAccelerationY) {
		this.mMinX = pMinAccelerationX;
		this.mMaxX = pMaxAccelerationX;
		this.mMinY = pMinAccelerationY;
		this.mMaxY = pMaxAccelerationY;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.setAcceleration(VelocityParticleInitializer.between(this.mMinX, this.mMaxX), VelocityParticleInitializer.between(this.mMinY, this.mMaxY));
	}
}
