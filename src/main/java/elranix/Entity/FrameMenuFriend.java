/*
 * Blank sprite for a friend entry in a menu; it passes position, texture and buffer manager
 * straight to the sprite constructor.
 */
package elranix.Entity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FrameMenuFriend extends Sprite{

	public FrameMenuFriend(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int index) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
	}

}
