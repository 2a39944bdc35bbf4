/*
 * Pairs a one-byte command with a BufferData payload; Session fills in ses on each received
 * message. The no-argument constructor leaves the buffer null until setBuffer is called.
 */
package elranix.gs.io;

public class Message {
	private byte command_action;
	private BufferData buffer_data;
	public Session ses;

	public Message(){}
	
	public Message(byte command) {
		this.command_action = command;
		buffer_data = new BufferData();
	}

	public Message(byte command, byte[] b) {
		this.command_action = command;
		buffer_data = new BufferData(b);
	}

	public BufferData getBuffer() {
		return buffer_data;
	}

	public void setBuffer(BufferData b) {
		buffer_data = b;
	}

	public byte getCmd() {
		return this.command_action;
	}

	protected void setCmd(byte command_action) {
		this.command_action = command_action;
	}
}
