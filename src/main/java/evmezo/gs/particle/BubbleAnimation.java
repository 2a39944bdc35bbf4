/*
 * Builds a batched particle system of rising bubbles from the emitter, spawn rates, particle cap
 * and texture the caller passes in. The constructor then fixes how each particle starts and fades.
 * Initializers run once on each new particle, and the alpha modifier runs on every frame of its
 * life.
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

public class BubbleAnimation extends BatchedPseudoSpriteParticleSystem {

	public BubbleAnimation(IParticleEmitter pParticleEmitter,
			float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum,
				pTextureRegion, pVertexBufferObjectManager);
		// Additive blending (source alpha onto one) makes overlapping bubbles brighten instead of
		// covering each other.
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		// Vertical speed is always negative, between -20 and -40, while horizontal speed straddles
		// zero, so bubbles drift to both sides.
		this.addParticleInitializer(new VelocityParticleInitializer<>(-3,
				3, -20, -40));
		this.addParticleInitializer(new AccelerationParticleInitializer<>(
				-3, 3, -3, -5));
		this.addParticleInitializer(new RotationParticleInitializer<>(0,
				360));
		this.addParticleInitializer(new ExpireParticleInitializer<>(10f));
		this.addParticleInitializer(new ScaleParticleInitializer<>(0.2f,
				0.5f));
		// Alpha falls from 1 to 0 between seconds 6 and 10, ending exactly at the 10-second
		// expiry, so a bubble is already invisible when it is removed.
		this.addParticleModifier(new AlphaParticleModifier<>(6, 10, 1, 0));
	}
}
