/*
 * Builds a TexturePack from an XML description in the assets: the root texture element names the
 * image file, and each textureregion child gives an id and a rectangle. The XML path and the image
 * path are both resolved under the base path given to the constructor. The image is wrapped in a
 * bitmap texture that reopens the asset whenever it is read, and loading it onto the GPU is left
 * to TexturePack.loadTexture.
 */
package elranix.gs.texturepacker.lib;

import android.content.res.AssetManager;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Doc mo ta texture pack tu assets:
 * &lt;texture file="x.png" width=".." height=".."&gt; voi cac
 * &lt;textureregion id=".." x=".." y=".." width=".." height=".."/&gt;.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager pTextureManager, String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager,
			String pAssetPath) throws TexturePackParseException {
		try {
			InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath);
			Element root;
			try {
				// The stream is closed in finally whether parsing succeeds or fails.
				root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(in).getDocumentElement();
			} finally {
				in.close();
			}
			// Any other root element is rejected instead of being read as an empty pack.
			if (!"texture".equals(root.getTagName())) {
				throw new TexturePackParseException("Not a texture pack: " + pAssetPath);
			}
			final String file = mAssetBasePath + root.getAttribute("file");
			// The opener reopens the image asset on each call, so the texture can read the bitmap
			// again whenever it needs it.
			ITexture texture = new BitmapTexture(mTextureManager, new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return pAssetManager.open(file);
				}
			}, TextureOptions.BILINEAR);
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary(texture);
			NodeList regions = root.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				Element e = (Element) regions.item(i);
				int x = Integer.parseInt(e.getAttribute("x"));
				int y = Integer.parseInt(e.getAttribute("y"));
				// Width and height become the right and bottom edges, e.g. x=10 and width=32 give
				// left 10 and right 42; a repeated id replaces the earlier region.
				library.put(Integer.parseInt(e.getAttribute("id")), new Rect(x, y,
						x + Integer.parseInt(e.getAttribute("width")),
						y + Integer.parseInt(e.getAttribute("height"))));
			}
			return new TexturePack(texture, library);
		} catch (TexturePackParseException e) {
			throw e;
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
	}
}
