/*
 * Growable byte buffer with one cursor shared by reads and writes. Length tracks the furthest byte
 * written, while capacity is the size of the backing array. Writes grow the array to exactly the
 * size needed, and reads rely only on Java's own array bounds checks.
 */
package elranix.gs.io;

public class BufferData {
	private byte[] data;
	private int position;
	private int length;

	public BufferData() {
		data = new byte[0];
		position = 0;
	}

	public BufferData(byte[] b) {
		data = b;
		position = 0;
		this.length = b.length;
	}

	public void writeByte(byte b) {
		ensureAvail(1);
		data[position++] = b;
		updateLength();
	}

	private void updateLength() {
		if (position > length)
			length = position;
	}

	/**
	 * Grows to exactly position + n: position 3 and n 2 on a 4-byte array gives 5 bytes. Only the
	 * first length bytes are copied.
	 */
	protected void ensureAvail(int n) {
		if ((position + n) > data.length) {
			byte b[] = new byte[position + n];
			System.arraycopy(data, 0, b, 0, length);
			data = b;
		}
	}

	public void writeBytes(byte[] b, int pos, int len) {
		ensureAvail(len);
		System.arraycopy(b, pos, data, position, len);
		position += len;
		updateLength();
	}

	public byte readByte() {
		return data[position++];
	}

	public byte[] readBytes(int len) {
		byte[] b = new byte[len];
		System.arraycopy(data, position, b, 0, len);
		position += len;
		return b;
	}

	public byte[] getData() {
		return this.data;
	}

	public int getLength() {
		return this.length;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int pos) {
		this.position = pos;
	}

	public int getCapacity() {
		return this.data.length;
	}
}
