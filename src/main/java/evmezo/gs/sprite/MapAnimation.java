/*
 * A touchable level button for the map screen. The constructor picks a star-rating tile and draws
 * the level number in black on top of it. setStar can overlay a separate star badge. A touch
 * release starts that level through the MapScene singleton, but only when the saved progress
 * allows it and no dialog or animation is active.
 */
package evmezo.gs.sprite;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.scene.MapScene;
import evmezo.gs.util.Util;

public class MapAnimation extends AnimatedSprite implements ITouchArea{

	int id;
	
	AnimatedSprite star;
	
	VertexBufferObjectManager vbom;
	
	MapScene map;
	
	public MapAnimation(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int value, int star) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		vbom = pVertexBufferObjectManager;
		id = value;
		// the tiles for 0 and 3 stars are stored in swapped order
		if (star == 0) {
			star = 3;
		} else if (star == 1) {
			star = 1;
		} else if (star == 2) {
			star = 2;
		} else if (star == 3) {
			star = 0;
		}
		setCurrentTileIndex(star);
		Text gate;
		// The x offset of the label depends on how many digits the level number has. Level 7 is
		// drawn at 23, level 42 at 15 and level 120 at 8, so longer numbers start further left.
		if (id < 10) {
			gate = new Text(23, 28, ResourcesManager.getInstance().font3, id+ "", pVertexBufferObjectManager);
		} else if (id >= 100) {
			gate = new Text(8, 28, ResourcesManager.getInstance().font3, id+ "", pVertexBufferObjectManager);
		} else
			gate = new Text(15, 28, ResourcesManager.getInstance().font3, id+ "", pVertexBufferObjectManager);
		gate.setColor(Color.BLACK);
		attachChild(gate);
	}
	
	/**
	 * A value of -1 hides the badge, and any other value selects its tile in starregion. Each call
	 * creates and attaches a new badge sprite at (-20, -20).
	 */
	public void setStar(int value){
		star = new AnimatedSprite(-20, -20,
				ResourcesManager.getInstance().starregion, vbom);
		attachChild(star);
		if (value == -1) {
			star.setVisible(false);
		} else {
			star.setVisible(true);
			star.setCurrentTileIndex(value);
		}
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			MapScene.getInstace().sound.playMusic(1);
			System.out.println("MapScene.level.readLevel() = "+MapScene.level.readLevel());
			System.out.println("id = "+id);
			System.out.println("run = "+MapScene.isRun);
			System.out.println("level lavue = "+ new Util().mapValue(MapScene.getInstace().level.readLevel()));
			System.out.println("id value = " + new Util().mapValue(id));
			// The touch acts only when all three conditions hold: no map dialog is open, the saved
			// level has reached this button's id, and no map animation is running.
			if (MapScene.getInstace().isDialog == false && MapScene.level.readLevel() >= id && MapScene.isRun == false) {
				// A second check compares the Util.mapValue results for the saved level and for
				// the id. Both values must pass for the level to open.
				if (new Util().mapValue(MapScene.getInstace().level.readLevel()) >= new Util().mapValue(id)) {
					// When the id equals the value from readEGoldSP, a pause dialog opens instead
					// of the run animation.
					if (id != MapScene.level.readEGoldSP()) {
						MapScene.getInstace().runAnimation(id);
					}else {
						MapScene.getInstace().showDialogPause(id);
					}
				}
			}
		}
		// The touch is always passed on to AnimatedSprite, and its result is returned whether or
		// not a level was opened.
		return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
