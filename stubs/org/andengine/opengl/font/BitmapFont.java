// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.opengl.texture.TextureManager;

/**
 * A font described by a BMFont text file (.fnt) in the assets. Only the description is read (line
 * height and each char's xadvance); the page images are not.
 */
public class BitmapFont implements IFont {
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)");

	private final TextureManager mTextureManager;
	private final Map<Integer, Integer> mXAdvances = new HashMap<Integer, Integer>();
	private float mLineHeight;
	private boolean mLoaded;

	public BitmapFont(final TextureManager pTextureManager, final AssetManager pAssetManager,
			final String pAssetPath) {
		mTextureManager = pTextureManager;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			final BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("common ")) {
					mLineHeight = Integer.parseInt(attributes(line).get("lineHeight"));
				} else if (line.startsWith("char ")) {
					final Map<String, String> attributes = attributes(line);
					mXAdvances.put(Integer.parseInt(attributes.get("id")),
							Integer.parseInt(attributes.get("xadvance")));
				}
			}
		} catch (final IOException | RuntimeException e) {
			throw new IllegalArgumentException("Could not read bitmap font '" + pAssetPath + "'", e);
		}
	}

	private static Map<String, String> attributes(final String pLine) {
		final Map<String, String> attributes = new HashMap<String, String>();
		final Matcher matcher = ATTRIBUTE.matcher(pLine);
		while (matcher.find()) {
			attributes.put(matcher.group(1), matcher.group(2));
		}
		return attributes;
	}

	@Override
	public float getLineHeight() {
		return mLineHeight;
	}

	/** Sum of the chars' xadvance; chars the font lacks count 0. */
	@Override
	public float measureText(final CharSequence pText) {
		final String text = pText.toString();
		float width = 0;
		for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
			final Integer xAdvance = mXAdvances.get(text.codePointAt(i));
			if (xAdvance != null) {
				width += xAdvance;
			}
		}
		return width;
	}

	public void load() {
		mLoaded = true;
	}
}
