/*
 * Builds a batched snowfall particle system from the emitter, rates, cap and texture the caller
 * passes in. Each flake gets the same vertical speed, a slight random acceleration, a random
 * rotation and scale, a 10-second life, and a swing initializer added last. It fades out over its
 * final four seconds.
 */
package evmezo.gs.particle;

import android.opengl.GLES20;

import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SnowAnimation extends BatchedPseudoSpriteParticleSystem {

	public SnowAnimation(IParticleEmitter pParticleEmitter,
			float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum,
				pTextureRegion, pVertexBufferObjectManager);
		// Additive blending lets overlapping flakes brighten rather than hide each other.
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		// Both ranges are fixed, 0..0 horizontally and 40..40 vertically, so every flake starts
		// with the same straight vertical speed. Any sideways movement comes from the acceleration
		// and the swing initializer.
		this.addParticleInitializer(new VelocityParticleInitializer<>(
				0, 0, 40, 40));
		this.addParticleInitializer(new AccelerationParticleInitializer<>(
				-3, 3, -3, -5));
		this.addParticleInitializer(new RotationParticleInitializer<>(0,
				360));
		this.addParticleInitializer(new ExpireParticleInitializer<>(10f));
		this.addParticleInitializer(new ScaleParticleInitializer<>(0.2f,
				0.5f));
		// This initializer is added after the others, so it runs on each particle after its
		// velocity, rotation, expiry and scale are set.
		this.addParticleInitializer(new RegisterXSwingEntityModifierInitializer<>(10f, 0, 8*(float)Math.PI, 3f,25f,true));
		// Alpha goes from 1 to 0 between seconds 6 and 10, matching the 10-second expiry.
		this.addParticleModifier(new AlphaParticleModifier<>(6, 10, 1, 0));
	}
}
