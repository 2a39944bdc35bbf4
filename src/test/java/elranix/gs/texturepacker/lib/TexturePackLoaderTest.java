/*
 * Tests TexturePackLoader on a small pack stored with the tests. packAssets zips the pack files
 * under assets/pack/ into a temporary apk and opens it with an AssetManager. The loader, given the
 * "pack/" prefix, parses an XML, loads its texture and serves regions by id, or throws
 * TexturePackParseException.
 */
package elranix.gs.texturepacker.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TexturePackLoaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The test's own pack (src/test/resources/pack) as the assets of a small apk. */
	private AssetManager packAssets() throws Exception {
		File apk = tmp.newFile("pack.apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			for (String name : new String[] { "small.xml", "small.png", "bad.xml" }) {
				zip.putNextEntry(new ZipEntry("assets/pack/" + name));
				zip.write(Files.readAllBytes(Paths.get("src/test/resources/pack", name)));
			}
		}
		// The no-argument constructor and addAssetPath are hidden from the public SDK, so both are
		// reached through reflection; the AssetManager then reads the zip's assets/ entries.
		AssetManager assets = AssetManager.class.getConstructor().newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
		return assets;
	}

	@Test
	public void regionsByIdAndTiledCut() throws Exception {
		TexturePack pack = new TexturePackLoader(new TextureManager(), "pack/").loadFromAsset(packAssets(), "small.xml");
		pack.loadTexture();
		TexturePackTextureRegionLibrary library = pack.getTexturePackTextureRegionLibrary();

		TextureRegion b = library.get(7);
		// Region 7 is 24 by 16, as the pack's XML gives it.
		assertEquals(24f, b.getWidth(), 0f);
		assertEquals(16f, b.getHeight(), 0f);

		// 4 columns by 2 rows give 8 tiles. Each tile is 10 by 16, so with equal cuts region 0
		// spans 40 by 32.
		TiledTextureRegion a = library.get(0, 4, 2);
		assertEquals(8, a.getTileCount());
		assertEquals(10f, a.getWidth(), 0f);
		assertEquals(16f, a.getHeight(), 0f);
	}

	@Test
	public void badPackThrowsParseException() throws Exception {
		AssetManager assets = packAssets();
		TexturePackLoader loader = new TexturePackLoader(new TextureManager(), "pack/");
		assertThrows(TexturePackParseException.class, () -> loader.loadFromAsset(assets, "bad.xml"));
		// An XML that is absent from the apk also gives the parse exception, not an IOException.
		assertThrows(TexturePackParseException.class, () -> loader.loadFromAsset(assets, "missing.xml"));
	}
}
