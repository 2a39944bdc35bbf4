/*
 * Loads fonts and images from the app's assets into AndEngine textures, each call creating and
 * uploading its own texture. Image paths get the gfx/ prefix and font names the font/ prefix. Both
 * image loaders return null on any failure, so callers must check the result.
 */
package elranix.gs.model;

import com.pritevia.goldminersaga.GameActivity;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class ResourcesLoader {

	public static String IMAGE_PREFIX = "gfx/";
	/**
	 * Set to font/ in the static block, before any loader can run.
	 */
	private static String FONT_PREFIX;

	static {
		FONT_PREFIX = "font/";
	}

	public static Font loadTTFFont(final String fileName, final int size,
			final int color) {
		// Each TTF font gets its own 512×512 bilinear atlas, with anti-aliasing on and the given
		// color.
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(
				GameActivity.getInstance().getTextureManager(), 512, 512,
				TextureOptions.BILINEAR);
		final Font font = FontFactory.createFromAsset(GameActivity
				.getInstance().getFontManager(), mFontTexture, GameActivity
				.getInstance().getAssets(), FONT_PREFIX + fileName, size, true,
				color);
		// Both the atlas and the font are loaded here, so the returned font is ready to draw.
		mFontTexture.load();
		font.load();
		return font;
	}

	public static BitmapFont loadFNTFont(final String filename) {
		// FNT fonts take their textures from the font file, through Share.activity rather than
		// GameActivity.
		BitmapFont loadFont = new BitmapFont(Share.activity.getTextureManager(),
				Share.activity.getAssets(), FONT_PREFIX + filename);
		loadFont.load();
		return loadFont;
	}

	public static ITextureRegion loadResources(final String path) {
		BitmapTexture mBitmapTexture;
		TextureRegion mTextureRegion = null;
		try {
			mBitmapTexture = new BitmapTexture(GameActivity.getInstance()
					.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return GameActivity.getInstance().getAssets()
							.open(IMAGE_PREFIX + path);
				}
			}, TextureOptions.BILINEAR);
			mBitmapTexture.load();

			// The region covers the whole texture.
			mTextureRegion = TextureRegionFactory
					.extractFromTexture(mBitmapTexture);
		} catch (Exception e) {
		}
		// Null when the asset is missing or loading threw, since the exception is swallowed.
		return mTextureRegion;
	}

	public static TiledTextureRegion loadTileResources(final String path,
			final int col, final int row) {
		BitmapTexture mBitmapTexture;
		TiledTextureRegion mTiledTextureRegion = null;

		try {
			mBitmapTexture = new BitmapTexture(GameActivity.getInstance()
					.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return GameActivity.getInstance().getAssets()
							.open(IMAGE_PREFIX + path);
				}
			}, TextureOptions.BILINEAR);
			mBitmapTexture.load();

			// Splits the texture into col×row equal tiles; a 256×128 image with col 4 and row 2
			// gives 64×64 tiles.
			mTiledTextureRegion = TextureRegionFactory.extractTiledFromTexture(
					mBitmapTexture, col, row);
		} catch (Exception e) {
		}
		// Null on any failure, the same as loadResources.
		return mTiledTextureRegion;
	}
}
