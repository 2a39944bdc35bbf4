/*
 * A patrolling creature that walks back and forth between start1 and end1 on each frame. While it
 * carries nothing, it scans the scene's item list. On touching an unpulled item of one of seven
 * types, it adds that item's gold to its own and removes the item. A 30x30 copy of the item then
 * follows it until the mouse stops animating or is hidden. Once the hook pulls the mouse back,
 * pullBackGold stops the patrol.
 */
package evmezo.gs.sprite;

import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.util.Value;

public class Mouse extends Object {

	/**
	 * end1 and start1 are the x turning bounds, and speed is the step in pixels per frame. All of
	 * them stay 0 until pigRun is called.
	 */
	public float end1, end2, start1, start2;
	public float speed;
	public boolean isDetach;
	public boolean left,right;
	private VertexBufferObjectManager vbom;
	private SequenceEntityModifier lemRun;
	private int value;
	private boolean isCarry = false;
	private boolean isCheckMouseRun;
	/**
	 * The facing flag picks the walk frames, 0 to 1 or 2 to 3, and the side the carried copy is
	 * drawn on.
	 */
	private boolean isHuong;
	private boolean vacham;

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (isCarry == false){
			for (int i = 0; i < GameSceneSingle.arrayGolds.size(); i++) {
				if (collidesWith(GameSceneSingle.arrayGolds.get(i)) == true) {
					// Only these seven item types are picked up. Any other item the mouse touches
					// is left alone.
					if (GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_GOLD_2)
							|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_GOLD_5)
							|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_STONE_2)
							|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_JEWEL_0)
							|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_JEWEL_1)
							|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_JEWEL_2) 
							|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_JEWEL_3)) {
						// An item that the hook is already pulling is skipped.
						if (GameSceneSingle.arrayGolds.get(i).isStatePull() == false) {
							int tmp = getGold();
							// The gold values add together. For example, a mouse worth 50 that
							// picks up an item worth 100 becomes worth 150, so reeling it in pays
							// for both.
							setGold(GameSceneSingle.arrayGolds.get(i).getGold() + tmp);
							isCarry = true;
							isDetach = true;
							GameSceneSingle.getInstace().countObject --;
							// The copy gets the original's position and tile, and from then on
							// stands in for the item in the scene.
							sprite = new Gold(GameSceneSingle.arrayGolds.get(i).getX(), GameSceneSingle.arrayGolds.get(i).getY(), 30, 30, GameSceneSingle.arrayGolds.get(i).getTiledTextureRegion(), vbom, 0, 0, "");
							sprite.setCurrentTileIndex(GameSceneSingle.arrayGolds.get(i).getCurrentTileIndex());
							GameSceneSingle.getInstace().detachChild(GameSceneSingle.arrayGolds.get(i));
							GameSceneSingle.getInstace().attachChild(GameSceneSingle.arrayGolds.get(i));
							setSpeed(90);
							// Faster while carrying, in the direction it was walking.
							speed = speed < 0 ? -3 : 3;
							// value records the slot index. The item is taken out of the scene,
							// and its slot is set to null rather than removed, so the list keeps
							// its length and the indexes of other items do not shift.
							value = i;
		        			GameSceneSingle.getInstace().detachChild(GameSceneSingle.arrayGolds.get(value));
		        			GameSceneSingle.arrayGolds.set(value, null);
		        			GameSceneSingle.getInstace().attachChild(sprite);
		        			break;
						}
					}
				}
			}
		} else {
			// The copy is drawn 45 px to the right or 15 px to the left of the mouse, and 10 px
			// below its y.
			if (isHuong) {
				sprite.setPosition(getX() + 45, getY() + 10);
			} else sprite.setPosition(getX() - 15, getY() + 10);
			// Once the walk animation stops or the mouse is hidden, the copy is hidden and the
			// mouse can pick up again.
			if (isAnimationRunning() == false || isVisible() == false || this == null){
				isCarry = false;
				isDetach = false;
				sprite.setVisible(false);
	        }
		}
		// The mouse patrols only while the scene is not frozen and the hook has not caught it.
		if (GameSceneSingle.isFrzee == false && isCheckMouseRun == false){
			// This branch covers end1 > start1. With start1 = 100 and end1 = 300, reaching x = 301
			// flips speed and facing. The next block handles reversed bounds with the opposite
			// facing sense, so the frames still match the direction of travel.
			if (end1 > start1 && (getX() > end1 || getX() < start1)){
				speed = -speed;
				isHuong = !isHuong;
				if (isHuong){
					animate(new long[] { 100, 100 }, new int[] { 0, 1 }, true);
				} else animate(new long[] { 100, 100 }, new int[] { 2, 3 }, true);
			}
			
			if (end1 < start1 && (getX() < end1 || getX() > start1)){
				speed = -speed;
				isHuong = !isHuong ;
				if (!isHuong){
					animate(new long[] { 100, 100 }, new int[] { 0, 1 }, true);
				} else animate(new long[] { 100, 100 }, new int[] { 2, 3 }, true);
			}
			setPosition(getX() + speed, getY());
		}
	}
	
	@Override
	public void gapLenRoi(){
		super.gapLenRoi();
		if (sprite != null)
		sprite.setVisible(false);
	}
	
	@Override
	public void detachMouseGold() {
		super.detachMouseGold();
		// Only a mouse that carries an item has a copy to hide.
		if (isDetach) {
			isDetach = false;
			sprite.setVisible(false);
		}
	}
	
	@Override
	public void pullBackGold(float rX, float rY, float endX, float endY, boolean isSpeedBig){
		// After the inherited pull starts, setting isCheckMouseRun stops the patrol. A carried
		// copy keeps following the mouse through the update.
		super.pullBackGold(rX, rY, endX, endY, isSpeedBig);
		unPigRun();
		isCheckMouseRun = true;
	}

	public Mouse(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int gold,
			float speed, String type) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, gold, speed, type);
		// Nothing carried yet.
		isDetach = false;
		vbom = pVertexBufferObjectManager;
		// -1 means no list slot has been taken yet.
		value = -1;
		left = false;
		right = false;
		isCheckMouseRun = false;
	}

	/**
	 * This must be called to start the patrol. Until then, speed and both bounds are 0, so the
	 * update moves nothing.
	 */
	public void pigRun(float start1, float start2, float end1, float end2,
			float speed, boolean isHuong){
		this.end1 = end1;
		this.end2 = end2;
		this.speed = speed;
		this.start1 = start1;
		this.start2 = start2;
		this.isHuong = isHuong;

		if (isHuong){
			animate(new long[] { 100, 100 }, new int[] { 0, 1 }, true);
		} else animate(new long[] { 100, 100 }, new int[] { 2, 3 }, true);
	}

	public void unPigRun(){
		unregisterEntityModifier(lemRun);
	}
}
