// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.texture.bitmap;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in helper: reads a PNG's size from its IHDR chunk (bytes 16..23) without decoding it. */
public final class PngHeader {
	private static final byte[] SIGNATURE = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' };

	private PngHeader() {
	}

	/** Returns { width, height }; closes the stream. */
	public static int[] readSize(final InputStream pInputStream) throws IOException {
		final byte[] header = new byte[24];
		try {
			int read = 0;
			while (read < header.length) {
				final int n = pInputStream.read(header, read, header.length - read);
				if (n < 0) {
					throw new IOException("Not a PNG: only " + read + " bytes");
				}
				read += n;
			}
		} finally {
			pInputStream.close();
		}
		for (int i = 0; i < SIGNATURE.length; i++) {
			if (header[i] != SIGNATURE[i]) {
				throw new IOException("Not a PNG: bad signature");
			}
		}
		return new int[] { readInt(header, 16), readInt(header, 20) };
	}

	private static int readInt(final byte[] pBytes, final int pOffset) {
		return ((pBytes[pOffset] & 0xFF) << 24) | ((pBytes[pOffset + 1] & 0xFF) << 16)
				| ((pBytes[pOffset + 2] & 0xFF) << 8) | (pBytes[pOffset + 3] & 0xFF);
	}
}
