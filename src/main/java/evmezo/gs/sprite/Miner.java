/*
 * The player's miner sprite. The constructor picks an outfit from the level number and registers
 * the sprite for accelerometer updates. Phone tilt moves the miner sideways within x 200 to 600
 * while checkRun is true and the game scene shows no dialog. The value chosen at construction
 * picks which two-frame loop setAnimateThrow plays. Two one-shot timers reset the animation once
 * they fire.
 */
package evmezo.gs.sprite;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.GameSceneSingle;

public class Miner extends AnimatedSprite implements SensorEventListener {

	/**
	 * When it fires, this plays frames 0 to 1 at 200 ms each with a loop count of 0.
	 */
	TimerHandler check = new TimerHandler(0.8f, false, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			getInstance().stopAnimation();
			getInstance().animate(new long[] { 200, 200 }, 0, 1, 0);
		}
	});
	
	/**
	 * After 0.1 s, this loops frames 0 to 1 at 100 ms each.
	 */
	TimerHandler throwss = new TimerHandler(0.1f, false, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			getInstance().stopAnimation();
			getInstance().animate(new long[] { 100, 100}, 0, 1, true);
		}
	});
	
	private SensorManager sensorManager;
	
	public int xSpeed;
	
	int value;
	public boolean checkRun;
	private LoopEntityModifier lemRun;

	public Miner(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int level, boolean run) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);
		checkRun = run;
		xSpeed = 1;
		initSensor();
		// The branches are checked in order. For example, level 30 fails the first two branches
		// and then matches 25 to 33, which gives tile 8 and value 4. Levels 56 and 85 match no
		// branch, so value stays 0 and the tile is not set.
		if (level <= 24 || (level > 56 && level < 64) || (level > 71 && level < 85)){
			setCurrentTileIndex(0);
			value = 0;
		}else 
		if (level >= 46 && level < 56) {
			setCurrentTileIndex(4);
			value = 1;
		}else 
		if (level > 24 && level <= 33) {
			setCurrentTileIndex(8);
			value = 4;
		}else if (level >= 64 && level <= 71) {
			setCurrentTileIndex(6);
			value = 2;
		}else if (level > 85 || (level > 33 && level < 46)) {
			setCurrentTileIndex(2);
			value = 3;
		}
	}
	
	public Miner getInstance(){
		return this;
	}
	
	/**
	 * Each call moves the miner by xSpeed pixels, which is 1 from the constructor.
	 */
	public void minerRun(){
		setPosition(getX() + xSpeed, getY());
	}
	
	/**
	 * Each value picks a frame pair that starts at the idle tile set in the constructor: 0 gives 0
	 * to 1, 1 gives 4 to 5, 2 gives 6 to 7, 3 gives 2 to 3 and 4 gives 8 to 9. The pair loops at
	 * 200 ms per frame. Any other value leaves the animation as it is.
	 */
	public void setAnimateThrow(){
		switch (value) {
		case 0 : {
			animate(new long[] { 200, 200}, 0, 1, true);
			break;
		}
		case 1 : {
			animate(new long[] { 200, 200}, 4, 5, true);
			break;
		}
		case 2 : {
			animate(new long[] { 200, 200}, 6, 7, true);
			break;
		}
		case 3 : {
			animate(new long[] { 200, 200}, 2, 3, true);
			break;
		}
		case 4 : {
			animate(new long[] { 200, 200}, 8, 9, true);
			break;
		}
		}
	}
	
	public void unAnimateThrow(){
		stopAnimation();
	}
	
	public void unMinerRun(){
		checkRun = false;
	}
	
	public void MinerRun(){
		checkRun = true;
	}
	
	public void initSensor(){
		// Every Miner registers itself for accelerometer updates when it is built, in place of the
		// miner of the level played before.
		sensorManager = (SensorManager) ResourcesManager.getInstance().activity.getSystemService(ResourcesManager.getInstance().activity.SENSOR_SERVICE);
		sensorManager.unregisterListener(GameSceneSingle.miner);
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		synchronized (this) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER: {
				// tilt moves the miner horizontally, clamped to [200, 600]
				int pX = (int) event.values[1];
				if (checkRun == true && GameSceneSingle.getInstace().isShowDialog == false){
					// The step is applied only from inside the range, and a position outside it is
					// snapped back. Starting at 598 with a step of +5 gives 603, and the check
					// below brings it back to 600 in the same event.
					if (getX() >= 200 && getX() <= 600) {
						setPosition(getX() + pX, getY());
					}else if (getX() < 200) {
						setPosition(200, getY());
					}
					if (getX() > 600) {
						setPosition(600, getY());
					}
				}
			
				break;
			}
			}
		}
	
	}

}
