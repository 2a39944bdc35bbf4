/*
 * Patrols along x like the other moving sprites. Each frame it also hands its position to the
 * scene's objectShader, so the shader's point follows the sprite. Run sets the range and speed,
 * and everything stops while GameSceneSingle.isFrzee is true.
 */
package evmezo.gs.sprite;

import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.scene.GameSceneSingle;

public class BublLight extends Object {

	private boolean isCheckMouseRun;
	public float speed;
	private boolean isHuong;
	public float start1, start2, end1, end2;// duong di
	private SequenceEntityModifier lemRun;

	public BublLight(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int pGold,
			float pValue, String pLabel) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, pGold, pValue, pLabel);
	}

	public void Run(float pStart1, float pStart2, float pEnd1, float pEnd2,
			float pSpeed) {
		this.end1 = pEnd1;
		this.end2 = pEnd2;
		this.speed = pSpeed;
		this.start1 = pStart1;
		this.start2 = pStart2;

	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (GameSceneSingle.isFrzee == false) {
			if (isCheckMouseRun == false) {

				// Reverses speed once x has passed either bound, whichever order start1 and end1
				// are given in.
				if (this.end1 > this.start1)
					if ((getX() > this.end1) || (getX() < this.start1)) {

						this.speed = (-this.speed);
					}
				if (this.end1 < this.start1)
					if ((getX() < this.end1) || (getX() > this.start1)) {

						this.speed = (-this.speed);

					}
				setPosition(getX() + this.speed, getY());
				// x goes to the shader unchanged, while y is sent as 480 minus getY(). For
				// example, a sprite at y 100 sends 380.
				GameSceneSingle.getInstace().objectShader.setxValue(getX());
				GameSceneSingle.getInstace().objectShader.setyValue(480-getY());
			}
		}
	}

}
