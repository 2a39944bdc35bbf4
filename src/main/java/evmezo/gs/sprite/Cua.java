/*
 * Runs a looping two-frame animation from construction and, once pigRun sets a range, patrols
 * along x without changing frames at the turns. pullBackGold stops both the animation and the
 * patrol permanently. Movement pauses while GameSceneSingle.isFrzee is true.
 */
package evmezo.gs.sprite;

import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.scene.GameSceneSingle;

public class Cua extends Object {
	private boolean isCheckMouseRun;
	private Sprite sprite;
	private boolean isDetach = false;
	public float speed;
	public boolean left, right;
	private VertexBufferObjectManager vbom;
	private int value;
	public float start1, start2, end1, end2;// duong di
	private SequenceEntityModifier lemRun;

	/**
	 * Until pigRun runs, start1, end1 and speed are all 0. Neither bound check fires, and each
	 * step adds 0.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (GameSceneSingle.isFrzee == false) {
			if (isCheckMouseRun == false) {
				// Because the check runs before the step, the sprite overshoots a bound by at most
				// one speed step.
				if (this.end1 > this.start1)
					if ((getX() > this.end1) || (getX() < this.start1)) {

						this.speed = (-this.speed);

					}
				if (this.end1 < this.start1)
					if ((getX() < this.end1) || (getX() > this.start1)) {

						this.speed = (-this.speed);

					}
				setPosition(getX() + this.speed, getY());
			}
		}
	}

	public Cua(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int pGold,
			float pValue, String lable) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, pGold, pValue, lable);
		this.vbom = pVertexBufferObjectManager;
		value = -1;
		// Frames 0 and 1 alternate every 200 ms, starting as soon as the sprite exists, before
		// pigRun is called.
		animate(new long[] { 200, 200 }, new int[] { 0, 1 }, true);
	}

	public void unPigRun() {
		unregisterEntityModifier(lemRun);
	}

	/**
	 * Setting isCheckMouseRun after the superclass call keeps onManagedUpdate from moving the
	 * sprite from then on.
	 */
	@Override
	public void pullBackGold(float touchX, float touchY, float goldX,
			float goldY, boolean moveX) {
		super.pullBackGold(touchX, touchY, goldX, goldY, moveX);
		stopAnimation();
		unPigRun();
		isCheckMouseRun = true;
	}

	public void pigRun(float pStart1, float pStart2, float pEnd1, float pEnd2,
			float pSpeed) {
		this.end1 = pEnd1;
		this.end2 = pEnd2;
		this.speed = pSpeed;
		this.start1 = pStart1;
		this.start2 = pStart2;
	}

}
