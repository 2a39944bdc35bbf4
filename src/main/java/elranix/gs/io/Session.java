/*
 * Runs one socket connection on its own thread. The constructor opens the data streams and starts
 * the thread; run reads framed messages and hands each one to a Messenger; sendMessage writes
 * frames from any thread. Each frame is a 4-byte length header, one command byte, then that many
 * payload bytes. When a read fails or the stream ends, the loop exits, clears Share.isLogin and
 * closes the socket.
 */
package elranix.gs.io;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import elranix.gs.Listener.sessionListener;
import elranix.gs.Messenger.Messenger;
import elranix.gs.model.Share;

public class Session extends Thread{

	public sessionListener sessionListener;
	public Socket itsSocket;
	private static final int key = 2010;
	public byte providerId = 0;
	public boolean isAgent = false;
	public int userID;
	public Messenger itsMessenger;
	public String capchaText = "";
	public boolean isRun = true;
	public short tableViewID = -1;
	public static final int HEADER_LEN = 4;

	DataInputStream DIS = null;
	DataOutputStream DUS = null;
	public long lastTimeSend = -1;
	public int version = 0;

	public Session(Socket socket) {
		itsSocket = socket;
		itsMessenger = new Messenger();

		// Share.isConnect reports whether both streams opened; the thread starts only in that
		// case.
		try {
			DIS = new DataInputStream(socket.getInputStream());
			DUS = new DataOutputStream(socket.getOutputStream());
			Share.isConnect = true;
			start();
			
		} catch (Exception ex) {
			Share.isConnect = false;
		}
	}

	public void setSessionListener(sessionListener listener) {
		this.sessionListener = listener;
	}

	@Override
	public void run() {
		while (isRun) {
			try {
				Message m = getMessage();
				if (m != null) {

					lastTimeSend = System.currentTimeMillis();
					m.ses = this;
					try {
						// A failure while processing one message is reported to sessionListener,
						// if set, and the loop keeps reading; only a read failure or the end of
						// the stream stops it.
						itsMessenger.processMessage(m, this);

					} catch (Exception e) {
						if (sessionListener != null)
							sessionListener
								.exception(new Exception("Lỗi khi gửi tin"));
						System.out.println("Lỗi: " + e);
					}
				} else {
					break;
				}

			} catch (Exception e) {
				System.out.println("loi = " + e);
				break;
			}
		}
		isRun = false;
		Share.isLogin = false;
		try {
			itsSocket.close();
		} catch (Exception e) {
		}
		
		System.out.println(Share.checkDestroyApp);
		if(Share.checkDestroyApp == true){
			Share.activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
						
				}
			});
			
		}
			
		System.out.println("NGAT KET NOI");
	}

	private Message getMessage() throws Exception {
		Message result = null;
		byte[] header = new byte[HEADER_LEN];
		int readCount = 0;
		System.out.println("hien thi thong tin goi tin");
		// Loops until all four header bytes have arrived. If the first read returns -1, readCount
		// becomes -1, the loop ends and the method returns null.
		while (readCount > -1 && readCount < HEADER_LEN) {
			readCount += DIS.read(header, readCount, HEADER_LEN - readCount);
		}

		if (readCount != -1) {
			byte cmd = DIS.readByte();
			int datasize = myIO.bytes2Int(header);
			if (datasize < 0) {
				throw new IOException("Invalid message length: " + datasize);
			}
			// The payload is read in chunks of at most 4096 bytes, so a size of 10000 takes at
			// least three reads. A size of 0 gives an empty payload, and a stream that ends early
			// yields null.
			ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.min(datasize, 4096));
			byte[] chunk = new byte[4096];
			int remaining = datasize;
			boolean endOfStream = false;
			while (remaining > 0) {
				int n = DIS.read(chunk, 0, Math.min(chunk.length, remaining));
				if (n == -1) {
					endOfStream = true;
					break;
				}
				bos.write(chunk, 0, n);
				remaining -= n;
			}

			if (!endOfStream) {

				result = new Message(cmd, bos.toByteArray());
			}
		}
		return result;
	}

	/**
	 * Synchronized so that frames from different threads never interleave. A message with an empty
	 * data array sends nothing, and any write error is caught here, so callers get no signal of
	 * failure.
	 */
	public synchronized void sendMessage(Message m) {
		try {

			byte[] data = m.getBuffer().getData();
			byte cmd = m.getCmd();
			if (data.length > 0) {

				int data_length = data.length;
				System.out.println("day thong tin len server");
				DUS.write(myIO.int2Bytes(data_length), 0, HEADER_LEN);
				DUS.writeByte(cmd);
				DUS.write(data, 0, data_length);
				DUS.flush();

			}

		} catch (Exception ex) {
		
		}
	}

	// ham tra ve key chi dinh trong mang
	public static int getKey() {
		return key;
	}
}
