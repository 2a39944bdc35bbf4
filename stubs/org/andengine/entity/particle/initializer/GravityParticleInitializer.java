// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

import android.hardware.SensorManager;

/** Downward acceleration of earth's gravity. */
public class GravityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.setAcceleration(0, SensorManager.GRAVITY_EARTH);
	}
}
