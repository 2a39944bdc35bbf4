/*
 * Base sprite for items the hook can catch, holding a gold value, a speed and a type string. An
 * item either orbits a centre point, one degree per frame once rotate has been called, or is
 * pulled along a straight path by pullBackGold, which stops the orbit and hands off to moveGold.
 * While the scene's freeze flag is set the orbit pauses and an ice overlay is shown for up to 15
 * seconds. R, stt, value1 and value2 are static, so every instance shares them.
 */
package evmezo.gs.sprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.GameSceneSingle;

public class Object extends AnimatedSprite {

	public float rX, rY;
	public float endX, endY;
	private int gold;
	private float speed;
	public static int R = 90;
	private float angle;
	private float x, y;
	public static int stt;
	public static float value1;
	public static float value2;
	public Gold sprite;
	public boolean isExplode = false;
	private float XBase, YBase;
	public boolean ischeck;
	Sprite frzzeIce;
	public boolean isFrzzeIce;
	public void stopRun(){
		
	}
	public void continueRun(){
		
	}
	public void gapLenRoi() {

	}
	public void ngoctraiUP(int value) {

	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (GameSceneSingle.isFrzee && this.isVisible()&&this!=null) {
			// isFrzzeIce is not cleared here, so the overlay is attached at most once while it
			// stays true, even after the 15-second removal.
			if(!isFrzzeIce){
				frzzeIce = new  Sprite(0, 0, this.getWidth(), this.getHeight(), ResourcesManager.getInstance().textureRegionFrzzeScreen,this.getVertexBufferObjectManager());
					this.attachChild(frzzeIce);
					ischeck = true;
					isFrzzeIce = true;
			}
			// remove the ice overlay once the freeze has lasted 15 seconds
			if ((System.currentTimeMillis() - GameSceneSingle.getInstace().valueFrzzeTime1) > (15 * 1000) && ischeck) {
				this.detachChild(frzzeIce);
				frzzeIce = null;
				ischeck = false;
			}
		} else if (isRotate) {
			// rotate sets isRotate again, so after the first outside call the orbit continues
			// every frame until pullBackGold clears it.
			this.rotate(x, y);
		}
	}

	private boolean ispullAgainPearl = false;

	public boolean isIspullAgainPearl() {
		return ispullAgainPearl;
	}

	public void setIspullAgainPearl(boolean ispullAgainPearl) {
		this.ispullAgainPearl = ispullAgainPearl;
	}

	private boolean left = true;
	private String type;
	private boolean isRotate;
	private boolean statePull;

	public boolean isStatePull() {
		return statePull;
	}

	public void setStatePull(boolean statePull) {
		this.statePull = statePull;
	}

	public Object(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int gold, float speed, String type) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);

		this.gold = gold;
		this.speed = speed;
		this.type = type;
		this.isRotate = false;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getGold() {
		return gold;
	}

	public float getSpeed() {
		return speed;
	}

	public String getType() {
		return type;
	}

	public void moveGold(boolean isSpeedBig) {
		if (isSpeedBig) {
			// The doubled speed is stored, so each call with isSpeedBig true doubles it again.
			speed = speed * 2;
		}
		float moveDuration = 0;
		// The path starts at (endX, endY) and travels to (rX, rY).
		final PathModifier.Path path = new PathModifier.Path(2).to(endX, endY).to(rX, rY);

		// Offsets are truncated to int first. Example: end (100, 200) to r (100, 500) gives length
		// 300, so at speed 150 the move lasts 2 s, and at doubled speed 1 s; a speed of 0 gives an
		// infinite duration.
		final int offRealX = (int) (endX - rX);
		final int offRealY = (int) (endY - rY);

		final float length = (float) Math.sqrt((offRealX * offRealX) + (offRealY * offRealY));

		final float velocity = speed / 1.0f;
		moveDuration = length / velocity;

		// A loop count of 1 plays the path once.
		this.registerEntityModifier(new LoopEntityModifier(new PathModifier(moveDuration, path), 1));

	}

	public void pullBackGold(float rX, float rY, float endX, float endY, boolean isSpeedBig) {
		this.rX = rX;
		this.rY = rY;
		this.endX = endX;
		this.endY = endY;
		this.isRotate = false;
		this.moveGold(isSpeedBig);
	}

	public void setExplode() {

	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void detachMouseGold() {

	}

	/**
	 * Returns this so calls can be chained.
	 */
	public Object setAngle(float angle) {
		this.angle = angle;
		return this;
	}

	public void rotate(float x, float y) {
		this.isRotate = true;
		this.x = x;
		this.y = y;
		angle += 1;
		this.updatePosition(angle);
		this.updateAngleView(angle);
	}

	private void updateAngleView(float angle) {
		float angleView = angle - 90;
		this.setRotation(angleView);
	}

	public void updatePosition(float angle) {
		// Example: with R 90 and angle 90 the offset is (0, 90), so the sprite sits at (x, y + 90)
		// with rotation 0.
		float[] position = getPostion(R, angle);
		float realX = x + position[0];
		float realY = y + position[1];
		this.setPosition(realX, realY);
	}

	public float[] getPostion(float r, float angle) {
		double radian = (Math.PI * angle / 180);
		float realX = (float) (r * Math.cos(radian));
		float realY = (float) (r * Math.sin(radian));
		float[] toaDo = { realX, realY };
		return toaDo;
	}
}
