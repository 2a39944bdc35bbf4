/*
 * Animated bolt that loops four 100 ms frames, is 40 wide, turned to the hook's angle minus 90
 * about its top middle, and as tall as the given line.
 */
package evmezo.gs.sprite;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Thunder extends AnimatedSprite {
	Line line;

	public Thunder( float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, final Line line, final Hook hook) {

		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.animate(new long[] { 100, 100, 100, 100 }, true);
		this.setWidth(40);
		this.setRotationCenter(this.getWidth() / 2, 1);
		this.setRotation(hook.angle-90);
		// Example: a line from (0, 0) to (30, 40) gives height 50; the sprite then shifts left 20
		// and down 20 from (pX, pY).
		final float realX = line.getX2() - line.getX1();
		final float realY = line.getY2() - line.getY1();
		final float length = (float) Math.sqrt(realX * realX + realY * realY);
		this.setHeight(length);
		this.setPosition(pX-(this.getWidth()/2), pY+20);
		
	}
}
