// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** Writes a spawn position (x, y) into pOffset. */
	void getPositionOffset(float[] pOffset);
}
