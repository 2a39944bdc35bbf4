/*
 * Controls the swinging hook. While the scene is not touched, the hook swings on a circle of
 * radius R around its anchor (rXo, rYo), and each frame a rope line is redrawn from the anchor to
 * the hook. Each swing step also stores in value1 and value2 a far target along the current angle.
 * flingHook sends the hook there, and pullHook brings it back from a given point. rotate, Rotate
 * and unRotate together decide whether the swing advances.
 */
package evmezo.gs.sprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.util.Util;

public class Hook extends AnimatedSprite {
	SequenceEntityModifier entityModifier;
	public SequenceEntityModifier entityModifier1;
	private float x;
	private float y;
	private float XBase;
	private float YBase;
	private boolean isPullBackHook;
	private LoopEntityModifier lemPullBackHook, lemRotate, lemThrowHook;
	private boolean isRotateHook;
	public int startX;
	public int startY;
	public int r;
	public int rX, rY;
	public static float value1, value2;
	/**
	 * R and angle are static, so every Hook instance shares one swing angle and radius.
	 */
	public static int R = 15;
	public static float angle = 10;
	public boolean isCheck = true;
	private boolean left = true;
	private int width;
	private int height;
	public float rXo, rYo;
	private Line line;
	private Util util;
	Line line1;

	public Hook(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			int pRopeWidth, int pRopeHeight, Line line1) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);
		this.width = pRopeWidth;
		this.height = pRopeHeight;
		rXo = pX;
		rYo = pY;
		// The hook rotates about its top-centre point, so setRotation turns it on its attachment
		// end.
		setRotationCenter(getWidth() / 2, 1);
		line = new Line(0, 0, 0, 0, pVertexBufferObjectManager);
		line.setColor(Color.WHITE);
		line.setLineWidth(1f);
		GameSceneSingle.getInstace().attachChild(line);
		util = new Util();
		this.line1 = line1;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The swing advances only when isTouch is false and isCheck is true.
		if (!GameSceneSingle.getInstace().isTouch) {
			rotate();
		}
		// set postition end line theo diem dat hook
		float[] up = convertLocalToSceneCoordinates(14.5f, 10f);
		float x1 = up[0];
		float y1 = up[1];
		line1.setPosition(rXo + 14.5f, rYo + 1F, x1, y1);
	}

	/**
	 * Returns true when either test passes: the distance plus a fifth of the other's width is
	 * under the summed half-widths, or the distance is under the summed half-heights. For example,
	 * with widths 20 and 50 and a distance of 20, 20 + 10 = 30 < 10 + 25 = 35, so it collides.
	 */
	public boolean collidesWith(Object golds) {
		if (((util.getDistance(this, golds) + (golds.getWidth() / 5)) < (getWidth() / 2 + golds
				.getWidth() / 2))
				|| (util.getDistance(this, golds) < (getHeight() / 2 + golds
						.getHeight() / 2))) {
			return true;
		}
		return false;
	}

	/**
	 * The target is taken from value1 and value2, which updatePosition last wrote; pX and pY do
	 * not affect it. The duration is distance divided by value in pixels per second, so a distance
	 * of 1000 at value 500 takes 2 s. Offsets are truncated to int before the square root.
	 */
	public void flingHook(final float pX, final float pY, long value) {
		this.x = value1;
		this.y = value2;
		int offRealX = (int) (x - getX());
		int offRealY = (int) (y - getY());
		float length = (float) Math.sqrt((offRealX * offRealX)
				+ (offRealY * offRealY));
		float velocity = value / 1.0f;
		float realMoveDuration = length / velocity;
		// A LoopEntityModifier with a count of 1 plays the straight path once. The field is kept
		// so that unFlingHook can unregister it.
		lemThrowHook = (new LoopEntityModifier(new PathModifier(
				realMoveDuration, new PathModifier.Path(2).to(this.getX(), this.getY()).to(
						x, y)), 1));

		this.registerEntityModifier(lemThrowHook);
	}

	public Hook getInstance() {
		return this;
	}

	public float getStartX() {
		return startX;
	}

	public float getStartY() {
		return startY;
	}

	public boolean isRotateHook() {
		return isRotateHook;
	}

	/**
	 * Switches to tile 1 and moves from the target point back to the anchor at pSpeed pixels per
	 * second. The duration uses the same truncated-distance formula as flingHook.
	 */
	public void pullHook(final float pTargetX, final float pTargetY,
			final float pSpeed) {
		setCurrentTileIndex(1);

		int offRealX = (int) (rXo - pTargetX);
		int offRealY = (int) (rYo - pTargetY);
		float length = (float) Math.sqrt((offRealX * offRealX)
				+ (offRealY * offRealY));
		float velocity = pSpeed / 1.0f;
		float realMoveDuration = length / velocity;
		entityModifier1 = (new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier,
							IEntity pEntity) {

					}
				}, new LoopEntityModifier(new PathModifier(
						realMoveDuration, new PathModifier.Path(2).to(pTargetX, pTargetY)
								.to(rXo, rYo)), 1)));
		this.registerEntityModifier(entityModifier1);
	}

	/**
	 * angle moves 1 degree per call, up to 170 and then back down to 5.5, reversing at each end.
	 */
	public void rotate() {
		if (isCheck) {
			if (left) {
				angle += 1;
				if (angle >= 170)
					left = false;
			} else {
				angle -= 1;
				if (angle <= 5.5f)
					left = true;
			}

			updatePosition(angle);
			updateAngleView(angle);
		}
	}

	private void updateAngleView(float pAngle) {
		// Offsetting by 90 makes an angle of 90 give rotation 0, the hook's unrotated pose.
		this.setRotation(pAngle - 90);
	}

	public void updatePosition(float pAngle) {
		// At angle 90, cos is 0 and sin is 1, so the offset is (0, 15) and the hook sits at (rXo,
		// rYo + 15).
		float[] postion = getPostion(R, pAngle);
		this.setPosition(rXo + postion[0], rYo + postion[1]);
		// The target uses 70 times the radius-15 offset, 1050 pixels from the anchor along the
		// angle, measured from the rope origin (rXo + 14.5, rYo + 1).
		value1 = rXo + 14.5f + (postion[0] * 70);
		value2 = rYo + 1f + (postion[1] * 70);
	}

	/**
	 * Get position From radius and angle
	 */
	public float[] getPostion(float pRadius, float pAngle) {
		// Converts degrees to radians, then returns (r·cos, r·sin).
		double radian = Math.PI * pAngle / 180;
		float xPosition = (float) (pRadius * Math.cos(radian));
		float yPosition = (float) (pRadius * Math.sin(radian));
		float[] position = { xPosition, yPosition };
		return position;
	}

	public void unFlingHook() {
		unregisterEntityModifier(lemThrowHook);

	}

	public void unPullHook() {
		unregisterEntityModifier(entityModifier1);
	}

	public void unRotate() {
		isCheck = false;
	}

	public void Rotate() {
		isCheck = true;
	}

}
