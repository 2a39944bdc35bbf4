/*
 * Moves the sprite back and forth along x between start1 and end1 at a fixed per-frame speed, with
 * no animation change. Run sets the range and speed. Movement pauses only while
 * GameSceneSingle.isFrzee is true.
 */
package evmezo.gs.sprite;

import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.scene.GameSceneSingle;

public class Barie extends Object {

	/**
	 * This class never sets it, so it stays false and the patrol continues unless the scene
	 * freezes.
	 */
	private boolean isCheckMouseRun;
	public float speed;
	private boolean isHuong;
	public float start1, start2, end1, end2;// duong di
	private SequenceEntityModifier lemRun;

	public Barie(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int pGold,
			float pValue, String pLabel, float angle) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, pGold, pValue, pLabel);
	}

	
	/**
	 * Only start1, end1 and speed affect motion. A speed of 0 leaves the sprite where it is.
	 */
	public void Run(float pStart1, float pStart2, float pEnd1, float pEnd2,
			float pSpeed) {
		this.end1 = pEnd1;
		this.end2 = pEnd2;
		this.speed = pSpeed;
		this.start1 = pStart1;
		this.start2 = pStart2;
	
	}

	public void unPigRun() {
		unregisterEntityModifier(lemRun);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (GameSceneSingle.isFrzee == false) {
			if (isCheckMouseRun == false) {
			
					// The speed is reversed once x passes a bound, so the sprite overshoots by up
					// to one step. With end1 equal to start1 it never turns.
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

}
