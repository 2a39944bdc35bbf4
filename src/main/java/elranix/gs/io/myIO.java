/*
 * Encodes and decodes packet fields in a Message's buffer: ints are four bytes, most significant
 * first; longs are two such ints, high half first; strings are a two-byte length followed by that
 * many UTF-8 bytes. Each write makes room with ensureAvail before writing, and reads have to
 * follow the same order as the writes.
 */
package elranix.gs.io;

import java.nio.charset.StandardCharsets;

// doc va ghi du lieu cua goi tin (big-endian; chuoi: do dai 2 byte + UTF-8)
public class myIO {

	/**
	 * Example: 258 gives the bytes 0, 0, 1, 2.
	 */
	public static byte[] int2Bytes(int value) {
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16),
				(byte) (value >>> 8), (byte) value };
	}

	/**
	 * Masking with 0xff stops sign extension, so a byte of -1 yields 255 in its slot instead of
	 * setting every higher bit.
	 */
	public static int bytes2Int(byte[] b) {
		return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16)
				| ((b[2] & 0xff) << 8) | (b[3] & 0xff);
	}

	public static void writeByte(byte value, Message m) {
		m.getBuffer().ensureAvail(1);
		m.getBuffer().writeByte(value);
	}

	public static void writeInt(int value, Message m) {
		m.getBuffer().ensureAvail(4);
		byte[] b = int2Bytes(value);
		m.getBuffer().writeBytes(b, 0, b.length);
	}

	public static void writeLong(long value, Message m) {
		writeInt((int) (value >>> 32), m);
		writeInt((int) value, m);
	}

	public static void writeString(String value, Message m) {
		byte[] b = value.getBytes(StandardCharsets.UTF_8);
		// The length counts UTF-8 bytes, not characters, e.g. "é" counts 2; only the low 16 bits
		// of the length are written.
		m.getBuffer().ensureAvail(2 + b.length);
		m.getBuffer().writeByte((byte) (b.length >>> 8));
		m.getBuffer().writeByte((byte) b.length);
		m.getBuffer().writeBytes(b, 0, b.length);
	}

	public static byte readByte(Message m) {
		return m.getBuffer().readByte();
	}

	public static int readInt(Message m) {
		return bytes2Int(m.getBuffer().readBytes(4));
	}

	public static long readLong(Message m) {
		// The low int is masked to 32 bits so that a negative low half does not fill the high half
		// with ones.
		return ((long) readInt(m) << 32) | (readInt(m) & 0xffffffffL);
	}

	public static String readString(Message m) {
		BufferData buffer = m.getBuffer();
		int len = ((buffer.readByte() & 0xff) << 8) | (buffer.readByte() & 0xff);
		return new String(buffer.readBytes(len), StandardCharsets.UTF_8);
	}
}
