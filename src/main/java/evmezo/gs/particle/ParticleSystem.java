/*
 * Spawns sprite particles from a point at (pX, pY), each with a random rotation, gravity, a wide
 * random acceleration and a 4-second life, fading and recoloured over time. An update handler adds
 * elapsed time to timeLife and, once it passes 0.7 seconds, queues hide() on the engine's update
 * thread. hide() stops new spawns while existing particles live out their life. detack() removes
 * the whole system from its parent.
 */
package evmezo.gs.particle;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.GravityParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;

public class ParticleSystem extends SpriteParticleSystem {

	public ParticleSystem(final float pX, final float pY,
			final ITextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		// Minimum and maximum rate are both 200, which gives a steady 200 spawns per second; 100
		// is the cap on live particles, so the cap is reached after half a second.
		super(pX, pY, new PointParticleEmitter(pX, pY), 200, 200, 100,
				pTiledTextureRegion, pVertexBufferObjectManager);
		// initial rotation, gravity, acceleration and lifetime
		this.addParticleInitializer(new RotationParticleInitializer<Sprite>(0f,
				360.0f));
		this.addParticleInitializer(new GravityParticleInitializer<Sprite>());
		this.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
				1000.0f, -1000.0f, 1000.0f, -1000.0f));
		this.addParticleInitializer(new ExpireParticleInitializer<Sprite>(4));
		// alpha and color changes over time
		this.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 0.5f, 1,
				0));
		this.addParticleModifier(new ColorParticleModifier<Sprite>(0, 3, 1, 255,
				0, 0xFF, 0, 0));
		this.addParticleModifier(new ColorParticleModifier<Sprite>(4, 6, 1, 255,
				0, 0xFF, 0, 0));
		this.addParticleInitializer(new RotationParticleInitializer<Sprite>(0f,
				360.0f));
		this.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// timeLife only grows, because reset() leaves it alone, so once it passes 0.7 a
				// hide() call is queued on every frame. Repeated calls just keep spawning
				// disabled.
				timeLife += pSecondsElapsed;
				if (timeLife > 0.7f) {
					ResourcesManager.getInstance().engine
							.runOnUpdateThread(new Runnable() {

								@Override
								public void run() {
									hide();
								}
							});
				}
				if (timeLife > 1.0f) {
					ResourcesManager.getInstance().engine
							.runOnUpdateThread(new Runnable() {

								@Override
								public void run() {
								}
							});
				}
			}

			@Override
			public void reset() {
			}
		});
	}

	/**
	 * Seconds since construction, added up by the update handler.
	 */
	private float timeLife = 0;

	public void hide() {
		this.setParticlesSpawnEnabled(false);
	}

	public void detack() {
		this.detachSelf();
	}
}
