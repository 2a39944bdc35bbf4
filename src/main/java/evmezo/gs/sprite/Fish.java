/*
 * Patrols the sprite along x and swaps between two slow two-frame animations at each turn. After
 * setlight, it also feeds an offset of its position to the scene's objectShader every frame.
 * pigRun starts the patrol, pullBackGold ends it for good, and stopRun also drops the entity
 * modifier.
 */
package evmezo.gs.sprite;

import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.scene.GameSceneSingle;

public class Fish extends Object {
	private boolean isCheckMouseRun = false;
	private Sprite sprite;
	public float speed;
	public boolean left, right;
	private boolean isHuong, light;
	private VertexBufferObjectManager vbom;
	public float start1, start2, end1, end2;// duong di
	private SequenceEntityModifier lemRun;

	public Fish(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int pGold,
			float pValue, String pLabel) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, pGold, pValue, pLabel);
		this.vbom = pVertexBufferObjectManager;
		left = right = false;
		light = false;
	}

	/**
	 * isHuong is stored inverted from pHuong. Then a first turn in a low-to-high range flips it to
	 * true and shows frames 1,0. For example, pHuong true starts frames 3,2 with isHuong false,
	 * and after one turn isHuong is true and frames 1,0 play. Each frame lasts 500 ms.
	 */
	public void pigRun(float pStart1, float pStart2, float pEnd1, float pEnd2,
			float pSpeed, boolean pHuong) {
		end1 = pEnd1;
		end2 = pEnd2;
		speed = pSpeed;
		start1 = pStart1;
		start2 = pStart2;
		isHuong = !pHuong;
		if (pHuong) {
			animate(new long[] { 500, 500 }, new int[] { 3, 2 }, true);
		} else {
			animate(new long[] { 500, 500 }, new int[] { 1, 0 }, true);
		}

	}

	public void unPigRun() {
		unregisterEntityModifier(lemRun);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (GameSceneSingle.isFrzee == false) {
			if (isCheckMouseRun == false) {
				if (this.end1 > this.start1)
					if ((getX() > this.end1) || (getX() < this.start1)) {
						this.speed = (-this.speed);
						this.isHuong = !this.isHuong;
						// In a low-to-high range, isHuong true selects frames 1,0 and false
						// selects 3,2.
						if (this.isHuong) {
							animate(new long[] { 500, 500 },
									new int[] { 1, 0 }, true);
						} else {
							animate(new long[] { 500, 500 },
									new int[] { 3, 2 }, true);
						}
					}
				if (this.end1 < this.start1)
					if ((getX() < this.end1) || (getX() > this.start1)) {
						this.speed = (-this.speed);
						this.isHuong = !this.isHuong;
						// In a high-to-low range the mapping is swapped: isHuong false selects
						// 1,0.
						if (!this.isHuong) {
							animate(new long[] { 500, 500 },
									new int[] { 1, 0 }, true);
						} else {
							animate(new long[] { 500, 500 },
									new int[] { 3, 2 }, true);
						}
					}

				setPosition(getX() + this.speed, getY());
				// Only after setlight. The shader gets x minus 200 and y minus 150, so a fish at
				// (400, 300) sends (200, 150).
				if (light) {
					GameSceneSingle.getInstace().objectShader.setxValue(getX()-200);
					GameSceneSingle.getInstace().objectShader.setyValue(getY()-150);
				}
			}
		}
	}

	/**
	 * Runs the superclass stop first, then removes lemRun.
	 */
	@Override
	public void stopRun() {
		super.stopRun();
		unPigRun();
	}

	@Override
	public void pullBackGold(float touchX, float touchY, float goldX,
			float goldY, boolean moveX) {
		// Stops the frames and the patrol. isCheckMouseRun stays true, so the fish stops moving in
		// onManagedUpdate.
		super.pullBackGold(touchX, touchY, goldX, goldY, moveX);
		stopAnimation();
		unPigRun();
		isCheckMouseRun = true;
	}

	public void setlight() {
		light = true;
	}
}
