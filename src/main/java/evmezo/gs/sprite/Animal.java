/*
 * Patrols the sprite left and right between start1 and end1 and switches its two-frame walk
 * animation at each turn. pigRun sets the range, speed and first facing, and onManagedUpdate steps
 * the sprite every frame while GameSceneSingle.isFrzee is false. pullBackGold ends the patrol for
 * good.
 */
package evmezo.gs.sprite;

import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.scene.GameSceneSingle;

public class Animal extends Object {
	/**
	 * Once true, onManagedUpdate stops moving the sprite; only pullBackGold sets it, and nothing
	 * here clears it.
	 */
	private boolean isCheckMouseRun = false;
	private Sprite sprite;
	public float speed;
	public boolean left, right;
	private boolean isHuong;
	private VertexBufferObjectManager vbom;
	private int value;
	public float start1, start2, end1, end2;// duong di
	private SequenceEntityModifier lemRun;

	public Animal(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int pGold,
			float pValue, String pLabel) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, pGold, pValue, pLabel);
		this.vbom = pVertexBufferObjectManager;
		value = -1;
		left = right = false;
	}

	/**
	 * Only start1 and end1 bound the patrol; start2 and end2 are just stored. pHuong true loops
	 * frames 0,1 and false loops 2,3, at 100 ms per frame.
	 */
	public void pigRun(float pStart1, float pStart2, float pEnd1, float pEnd2,
			float pSpeed, boolean pHuong) {
		end1 = pEnd1;
		end2 = pEnd2;
		speed = pSpeed;
		start1 = pStart1;
		start2 = pStart2;
		isHuong = pHuong;
		if (pHuong)
			animate(new long[] { 100, 100 }, new int[] { 0, 1 }, true);
		else
			animate(new long[] { 100, 100 }, new int[] { 2, 3 }, true);

	}

	public void unPigRun() {
		unregisterEntityModifier(lemRun);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (GameSceneSingle.isFrzee == false) {
			if (isCheckMouseRun == false) {
				// The check runs before the step, so the sprite passes a bound by up to one step
				// before it turns. For example, with start1 100, end1 300 and speed 2, at x 301
				// speed becomes -2 and the next x is 299. If end1 equals start1, neither branch
				// turns it.
				if (this.end1 > this.start1)
					if ((getX() > this.end1) || (getX() < this.start1)) {

						this.speed = (-this.speed);
						this.isHuong = !this.isHuong;
						if (this.isHuong) {
							animate(new long[] { 100, 100 },
									new int[] { 0, 1 }, true);
						} else {
							animate(new long[] { 100, 100 }, new int[] { 2,
									3 }, true);
						}
					}
				// For a range given high-to-low the bounce is the same, but isHuong maps to the
				// frames the opposite way from the branch above.
				if (this.end1 < this.start1)
					if ((getX() < this.end1) || (getX() > this.start1)) {

						this.speed = (-this.speed);
						this.isHuong = !this.isHuong;
						if (!this.isHuong) {
							animate(new long[] { 100, 100 },
									new int[] { 0, 1 }, true);
						} else {
							animate(new long[] { 100, 100 }, new int[] { 2,
									3 }, true);
						}
					}
				// speed is pixels per frame and is not scaled by pSecondsElapsed.
				setPosition(getX() + this.speed, getY());
			}
		}
	}

	@Override
	public void pullBackGold(float touchX, float touchY, float goldX,
			float goldY, boolean moveX) {
		super.pullBackGold(touchX, touchY, goldX, goldY, moveX);
		stopAnimation();
		unPigRun();
		isCheckMouseRun = true;
	}

}
