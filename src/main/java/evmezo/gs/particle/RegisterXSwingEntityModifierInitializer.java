package evmezo.gs.particle;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Gan cho moi hat mot chuyen dong lac ngang: x lech magnitude * sin(value), value chay tu
 * pFromValue den pToValue trong pDuration giay, magnitude ngau nhien trong [min, max]. Voi
 * pRandomDirection, hat lac sang trai hoac phai ngau nhien truoc.
 */
public class RegisterXSwingEntityModifierInitializer<T extends IEntity> implements
		IParticleInitializer<T> {
	private static final Random RANDOM = new Random();

	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private final float mMinMagnitude;
	private final float mMaxMagnitude;
	private final boolean mRandomDirection;

	public RegisterXSwingEntityModifierInitializer(float pDuration, float pFromValue,
			float pToValue, float pMinMagnitude, float pMaxMagnitude, boolean pRandomDirection) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mMinMagnitude = pMinMagnitude;
		mMaxMagnitude = pMaxMagnitude;
		mRandomDirection = pRandomDirection;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		final IEntity entity = pParticle.getEntity();
		float magnitude = mMinMagnitude + RANDOM.nextFloat() * (mMaxMagnitude - mMinMagnitude);
		final float amplitude = mRandomDirection && RANDOM.nextBoolean() ? -magnitude : magnitude;
		entity.registerUpdateHandler(new IUpdateHandler() {
			private float mElapsed;
			private float mOffset;

			@Override
			public void onUpdate(float pSecondsElapsed) {
				mElapsed = Math.min(mElapsed + pSecondsElapsed, mDuration);
				float value = mFromValue + (mToValue - mFromValue) * mElapsed / mDuration;
				float offset = amplitude * (float) Math.sin(value);
				// cong them phan lech moi, de van toc cua hat van tac dung
				entity.setX(entity.getX() + offset - mOffset);
				mOffset = offset;
			}

			@Override
			public void reset() {
				mElapsed = 0;
			}
		});
	}
}
