/*
 * A two-digit number drawn with two animated sprites whose tiles from soregion act as digit
 * glyphs. text2 sits one region width minus khoangcach to the right of text1. setText picks each
 * digit's tile from the decimal string of the value.
 */
package evmezo.gs.text;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import evmezo.gs.manager.ResourcesManager;

public class TexxtSprite extends Sprite {
	AnimatedSprite text1;
	AnimatedSprite text2;

	public TexxtSprite(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int khoangcach) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);
		text1 = new AnimatedSprite(0, 0,
				ResourcesManager.getInstance().soregion,
				pVertexBufferObjectManager);
		// khoangcach pulls the second digit left, so a larger value puts the digits closer
		// together or makes them overlap.
		text2 = new AnimatedSprite(ResourcesManager.getInstance().soregion
				.getWidth()
				- khoangcach, 0, ResourcesManager.getInstance().soregion,
				pVertexBufferObjectManager);
		this.attachChild(text1);
		this.attachChild(text2);
	}

	public void setText(int value) {
		// Values under 10 hide the tens digit, so 7 shows a single glyph.
		if (value < 10) {
			text1.setVisible(false);
		} else {
			text1.setVisible(true);
		}
		String number = String.valueOf(value);
		// Zero-padding makes sure charAt(1) exists: 7 becomes "07". Only the first two characters
		// are used, so 123 shows tiles 1 and 2.
		if (value < 10) {
			number = "0" + number;
		}
		// Each character is parsed to 0–9 and used directly as a tile index, so the digit tiles
		// must be ordered 0 through 9.
		text1.setCurrentTileIndex(Integer.parseInt(String.valueOf(number
				.charAt(0))));
		text2.setCurrentTileIndex(Integer.parseInt(String.valueOf(number
				.charAt(1))));
	}
}
