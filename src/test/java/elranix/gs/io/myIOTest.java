/*
 * Checks that values written by myIO into one Message, including non-ASCII and empty strings, read
 * back equal and in the same order from a Message rebuilt from its bytes. Also checks that lengths
 * up to Integer.MAX_VALUE survive int2Bytes and bytes2Int in Session.HEADER_LEN bytes.
 */
package elranix.gs.io;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class myIOTest {

	@Test
	public void valuesWrittenIntoAMessageReadBackFromItsBytes() {
		Message out = new Message((byte) 16);
		myIO.writeString("Người chơi Vàng", out);
		myIO.writeInt(-123456789, out);
		myIO.writeLong(9876543210L, out);
		myIO.writeString("", out);
		myIO.writeByte((byte) -7, out);

		// Session sends getData() whole, and builds the received Message from those bytes
		Message in = new Message(out.getCmd(), out.getBuffer().getData());
		assertEquals("Người chơi Vàng", myIO.readString(in));
		assertEquals(-123456789, myIO.readInt(in));
		assertEquals(9876543210L, myIO.readLong(in));
		assertEquals("", myIO.readString(in));
		assertEquals(-7, myIO.readByte(in));
		// The position equal to the length shows every byte was read, with none left over.
		assertEquals(out.getBuffer().getData().length, in.getBuffer().getPosition());
	}

	@Test
	public void lengthHeaderRoundTrips() {
		for (int length : new int[] { 0, 255, 65536, 70000, Integer.MAX_VALUE }) {
			byte[] header = myIO.int2Bytes(length);
			assertEquals(Session.HEADER_LEN, header.length);
			assertEquals(length, myIO.bytes2Int(header));
		}
	}
}
