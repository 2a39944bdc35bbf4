/*
 * A patrolling creature that destroys items instead of carrying them. Each frame it walks between
 * start1 and end1 and restarts its walk loop whenever a one-shot animation ends. While isCarry is
 * false, it scans the scene's item list. On touching one of seven types, it plays a bite and puts
 * a three-times-scaled explosion in the item's place. It then nulls the item's slot and decrements
 * the scene's object count, adding no gold to itself. A half-second modifier hides the explosion
 * afterwards and re-enables the scan. The hook's pullBackGold stops both the patrol and the
 * scanning.
 */
package evmezo.gs.sprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.GameSceneSingle;
import evmezo.gs.util.Value;

public class MouseBeat extends Object {

	/**
	 * The explosion of the most recently destroyed item. A new one is created on each hit.
	 */
	private AnimatedSprite sprite;
	public float end1, end2, start1, start2;
	public float speed;
	/**
	 * While true, the item scan is skipped. It is set by a hit or by being hooked.
	 */
	boolean isCarry = false;
	boolean isDetach = false;
	private VertexBufferObjectManager vbom;
	private boolean isHuong;
	private boolean isCheckMouseRun;
	private SequenceEntityModifier lemRun;

	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The patrol works as in Mouse, except that frames 4 to 5 are used for the other facing.
		if (GameSceneSingle.isFrzee == false && isCheckMouseRun == false){
			if (end1 > start1 && (getX() > end1 || getX() < start1)){
				speed = -speed;
				isHuong = !isHuong ;
				if (isHuong){
					animate(new long[] { 100, 100 }, new int[] { 0, 1 }, true);
				} else animate(new long[] { 100, 100 }, new int[] { 4, 5 }, true);
			}
			if (end1 < start1 && (getX() < end1 || getX() > start1)){
				speed = -speed;
				isHuong = !isHuong ;
				if (!isHuong){
					animate(new long[] { 100, 100 }, new int[] { 0, 1 }, true);
				} else animate(new long[] { 100, 100 }, new int[] { 4, 5 }, true);
			}
			setPosition(getX() + speed, getY());
		}
		// After the non-looping bite ends, this restarts the walk loop at 90 ms per frame, using
		// the frames for the current facing and bound order.
		if (isAnimationRunning() == false){
            if (end1 > start1){
            	if (isHuong){
            		animate(new long[] { 90, 90 }, new int[] { 0, 1 }, true);
    			} else animate(new long[] { 90, 90 }, new int[] { 4, 5 }, true);
            }
            if (end1 < start1){
            	if (!isHuong){
            		animate(new long[] { 90, 90 }, new int[] { 0, 1 }, true);
    			} else animate(new long[] { 90, 90 }, new int[] { 4, 5 }, true);
            }
        }
		
		if (isCarry == false){
			for (int i = 0; i < GameSceneSingle.arrayGolds.size(); i++) {
				// Slots emptied by earlier pickups or hits hold null and are skipped.
				if (GameSceneSingle.arrayGolds.get(i) != null) {
					// No item is destroyed while the scene is frozen.
					if (GameSceneSingle.getInstace().isFrzee == false && collidesWith(GameSceneSingle.arrayGolds.get(i)) == true) {
						if (GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_GOLD_2)
								|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_GOLD_5)
								|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_STONE_2) 
								|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_JEWEL_0) 
								|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_JEWEL_1)
								|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_JEWEL_2) 
								|| GameSceneSingle.arrayGolds.get(i).getType().equals(new Value().TYPE_JEWEL_3)) {
							isCarry = true;
							isDetach = true;
							// The bite plays three frames once: 0 to 2 or 3 to 5, depending on
							// facing. It takes 270 ms, after which the check above resumes
							// walking.
							if (end1 > start1){
			            		if (isHuong){
			            			animate(new long[] { 90, 90, 90 }, new int[] { 0, 1, 2 }, false);
			            		} else animate(new long[] { 90, 90, 90 }, new int[] { 3, 4, 5 }, false);
			            	}
			            	if (end1 < start1){
			            		if (!isHuong){
			            			animate(new long[] { 90, 90, 90 }, new int[] { 0, 1, 2 }, false);
			            		} else animate(new long[] { 90, 90, 90 }, new int[] { 3, 4, 5 }, false);
			            	}
							// The explosion takes the destroyed item's position and size.
							float x = GameSceneSingle.arrayGolds.get(i).getX(); 
		        			float y = GameSceneSingle.arrayGolds.get(i).getY();
		        			float w = GameSceneSingle.arrayGolds.get(i).getWidth();
		        			float h = GameSceneSingle.arrayGolds.get(i).getHeight();
		        			TiledTextureRegion textureRegionExplode = ResourcesManager.getInstance().textureRegionExplode;
		        			sprite = new Gold(x, y, w, h, textureRegionExplode, vbom, 0, 0, "");
		        			
		        			// The net effect of these steps is that the item ends up detached from
		        			// the scene and its list slot is null. The list keeps its length.
		        			GameSceneSingle.getInstace().detachChild(GameSceneSingle.arrayGolds.get(i));
		        			GameSceneSingle.getInstace().attachChild(GameSceneSingle.arrayGolds.get(i));
		        			GameSceneSingle.getInstace().detachChild(GameSceneSingle.arrayGolds.get(i));
							GameSceneSingle.arrayGolds.set(i, null);
							GameSceneSingle.getInstace().attachChild(sprite);
							
							// Five frames at 100 ms each take 0.5 s, which matches the modifier
							// delay below.
							sprite.setScale(3);
							GameSceneSingle.getInstace().countObject --;
							sprite.animate(new long[] { 100, 100, 100, 100, 100 }, new int[] { 0, 1, 2, 3, 4 });
							// hide the explosion once the short delay has passed
							SequenceEntityModifier sem = new SequenceEntityModifier(
									new IEntityModifier.IEntityModifierListener() {

										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pEntityModifier,
												IEntity pEntity) {
											try {
												sprite.setVisible(false);
												// Clearing isCarry lets the mouse destroy another
												// item once the explosion is gone, unless the hook
												// has caught it meanwhile.
												if (!isCheckMouseRun)
													isCarry = false;
												isDetach = false;
											} catch (Exception e) {

											}

										}
									}, new AlphaModifier(.5f, 1, 1));
							// The AlphaModifier holds alpha at 1 for 0.5 s, so it acts only as a
							// timer. When it finishes, the listener hides the explosion.
							sprite.registerEntityModifier(sem);
							break;
						}
					}
				}
			}
		}
		
	}

	
	@Override
	public void pullBackGold(float rX, float rY, float endX, float endY, boolean isSpeedBig){
		super.pullBackGold(rX, rY, endX, endY, isSpeedBig);
		stopAnimation();
		unPigRun();
		isCarry = true;
		isCheckMouseRun = true;
	}
	
	public MouseBeat(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int gold,
			float speed, String type) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager, gold, speed, type);

		// Kept for building explosion sprites in later updates.
		vbom = pVertexBufferObjectManager;
	}


	/**
	 * This starts the patrol. Before it is called, speed and both bounds are 0, so the mouse does
	 * not move.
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
		} else animate(new long[] { 100, 100 }, new int[] { 4, 5 }, true);
	}

	public void unPigRun(){
		unregisterEntityModifier(lemRun);
	}
}
