// Stand-in for the game's own server (not rebuilt): a small loopback server that lets the client run.
// It speaks Session's framing (4-byte big-endian payload length, 1 command byte, payload) and the
// commands Messenger handles, building and reading payloads with the client's own myIO/Message, and
// keeps users, best scores, map progress and gifted lives in memory only.
package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import elranix.gs.io.Message;
import elranix.gs.io.Session;
import elranix.gs.io.myIO;

public class GameServer {
	private static final int MAX_PAYLOAD = 1 << 20;
	private static final int MAX_RANK_ROWS = 127; // the client reads the row count as a byte

	private static final class User {
		final int userID;
		final String fbId;
		String email = "", name = "", device = "";
		final TreeMap<Integer, Integer> stars = new TreeMap<>(); // map progress: mapid -> best star
		final Map<Integer, Long> best = new HashMap<>(); // mapid -> best score
		Conn conn; // live connection logged in as this user, if any

		User(int userID, String fbId) {
			this.userID = userID;
			this.fbId = fbId;
		}

		int totalStars() {
			int t = 0;
			for (int s : stars.values())
				t += s;
			return t;
		}
	}

	private final ServerSocket serverSocket;
	private final Map<String, User> users = new LinkedHashMap<>(); // by Facebook id
	private final Map<String, Integer> pendingLives = new HashMap<>(); // by Facebook id
	private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
	private int nextUserID = 1;
	private volatile boolean running = true;

	private GameServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public static void main(String[] args) throws Exception {
		GameServer s = start(Integer.getInteger("server.port", 2804));
		System.out.println("game server stand-in listening on 127.0.0.1:" + s.getPort());
		Thread.currentThread().join();
	}

	/** Binds 127.0.0.1:port (0 picks a free port) and serves in background threads. */
	public static GameServer start(int port) throws IOException {
		GameServer s = new GameServer(port);
		Thread t = new Thread(s::acceptLoop, "GameServer-accept");
		t.setDaemon(true);
		t.start();
		return s;
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void stop() {
		running = false;
		try {
			serverSocket.close();
		} catch (IOException e) {
		}
		for (Conn c : conns)
			c.close();
	}

	/**
	 * Stands in for friends' gifts: a connected, logged-in user gets 3 (lives added) and 20 (a
	 * notice) now; otherwise the lives wait for that Facebook id's next login.
	 */
	public void giveLives(String uid, int count) {
		if (uid == null || count <= 0)
			return;
		Conn c;
		synchronized (this) {
			User u = users.get(uid);
			c = u == null ? null : u.conn;
			if (c == null) {
				pendingLives.merge(uid, count, Integer::sum);
				return;
			}
		}
		if (!c.send(intMsg(3, count))) {
			synchronized (this) {
				pendingLives.merge(uid, count, Integer::sum);
			}
			return;
		}
		c.send(strMsg(20, count == 1 ? "A friend sent you a life" : "A friend sent you " + count + " lives"));
	}

	private void acceptLoop() {
		while (running) {
			try {
				Socket s = serverSocket.accept();
				Conn c = new Conn(s);
				conns.add(c);
				Thread t = new Thread(c::run, "GameServer-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				if (running)
					System.err.println("GameServer: accept failed: " + e);
			}
		}
	}

	private final class Conn {
		final Socket socket;
		final DataInputStream in;
		final DataOutputStream out;
		User user; // guarded by GameServer.this

		Conn(Socket socket) throws IOException {
			this.socket = socket;
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
		}

		void run() {
			try {
				send(intMsg(-3, Session.getKey()));
				byte[] header = new byte[Session.HEADER_LEN];
				while (running) {
					in.readFully(header);
					int len = myIO.bytes2Int(header);
					byte cmd = in.readByte();
					if (len < 0 || len > MAX_PAYLOAD)
						break;
					byte[] payload = new byte[len];
					in.readFully(payload);
					handle(this, new Message(cmd, payload));
				}
			} catch (IOException e) {
				// connection closed
			} finally {
				synchronized (GameServer.this) {
					if (user != null && user.conn == this)
						user.conn = null;
					user = null;
				}
				close();
			}
		}

		/** Same framing as Session.sendMessage, which also sends nothing for an empty payload. */
		boolean send(Message m) {
			byte[] data = Arrays.copyOf(m.getBuffer().getData(), m.getBuffer().getLength());
			if (data.length == 0)
				return false;
			synchronized (out) {
				try {
					out.write(myIO.int2Bytes(data.length));
					out.writeByte(m.getCmd());
					out.write(data);
					out.flush();
					return true;
				} catch (IOException e) {
					return false;
				}
			}
		}

		void close() {
			conns.remove(this);
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private void handle(Conn c, Message m) {
		try {
			switch (m.getCmd()) {
			case -1 -> login(c, m);
			case 15 -> rankMap(c, m);
			case 16 -> saveScore(c, m);
			case 24 -> uploadMaps(c, m);
			case 99 -> logout(c, m);
			default -> System.err.println("GameServer: ignoring command " + m.getCmd());
			}
		} catch (RuntimeException e) { // payload shorter than its fields
			c.send(strMsg(100, "Malformed request"));
		}
	}

	// -1: id, email, name, device id -> 0 (userID, id, nick, name, status), 22, 23, 18, 3
	private void login(Conn c, Message m) {
		String id = myIO.readString(m);
		String email = myIO.readString(m);
		String name = myIO.readString(m);
		String device = myIO.readString(m);
		if (id.trim().isEmpty()) {
			c.send(strMsg(100, "Login failed: missing account id"));
			return;
		}
		Conn older = null;
		List<Message> replies = new ArrayList<>();
		int lives;
		synchronized (this) {
			User u = users.get(id);
			if (u == null) {
				u = new User(nextUserID++, id);
				users.put(id, u);
			}
			u.email = email;
			if (!name.isEmpty())
				u.name = name;
			u.device = device;
			if (c.user != null && c.user != u && c.user.conn == c)
				c.user.conn = null;
			if (u.conn != null && u.conn != c) {
				older = u.conn;
				older.user = null;
			}
			u.conn = c;
			c.user = u;
			Integer pending = pendingLives.remove(id);
			lives = pending == null ? 0 : pending;

			Message ok = new Message((byte) 0);
			myIO.writeInt(u.userID, ok);
			myIO.writeString(u.fbId, ok);
			myIO.writeString(u.email, ok);
			myIO.writeString(u.name, ok);
			myIO.writeString("online", ok);
			replies.add(ok);
			replies.add(progressMsg(u));
			replies.add(intMsg(23, rankOf(u)));
			replies.add(friendsMsg(u));
		}
		if (older != null)
			older.send(strMsg(101, "Your account has signed in on another device"));
		for (Message r : replies)
			c.send(r);
		if (lives > 0 && !c.send(intMsg(3, lives))) {
			synchronized (this) {
				pendingLives.merge(id, lives, Integer::sum);
			}
		}
	}

	// 15: uid, mapid -> 15: byte count, then (uid, name, int score), best first
	private void rankMap(Conn c, Message m) {
		myIO.readString(m); // requester's uid: the ranking is the same for everyone
		int mapid = myIO.readInt(m);
		Message r = new Message((byte) 15);
		synchronized (this) {
			List<User> ranked = new ArrayList<>();
			for (User u : users.values())
				if (u.best.containsKey(mapid))
					ranked.add(u);
			ranked.sort((a, b) -> {
				int k = Long.compare(b.best.get(mapid), a.best.get(mapid));
				return k != 0 ? k : Integer.compare(a.userID, b.userID);
			});
			int n = Math.min(ranked.size(), MAX_RANK_ROWS);
			myIO.writeByte((byte) n, r);
			for (User u : ranked.subList(0, n)) {
				myIO.writeString(u.fbId, r);
				myIO.writeString(u.name, r);
				myIO.writeInt((int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, u.best.get(mapid))), r);
			}
		}
		c.send(r);
	}

	// 16: uid, mapid, long money, star -> 16: message string, then 23 (rank by stars)
	private void saveScore(Conn c, Message m) {
		String uid = myIO.readString(m);
		int mapid = myIO.readInt(m);
		long money = myIO.readLong(m);
		int star = clampStar(myIO.readInt(m));
		String text;
		int rank;
		synchronized (this) {
			User u = c.user;
			if (u == null || !u.fbId.equals(uid)) {
				text = null;
				rank = 0;
			} else {
				if (mapid < 0)
					throw new IllegalArgumentException("negative map id");
				Long old = u.best.get(mapid);
				boolean better = old == null || money > old;
				if (better)
					u.best.put(mapid, money);
				if (star > 0) // a failed level (0 stars) is no map progress
					u.stars.merge(mapid, star, Math::max);
				text = better ? "New best score: " + money : "Score saved. Best: " + old;
				rank = rankOf(u);
			}
		}
		if (text == null) {
			c.send(strMsg(100, "Please log in again"));
			return;
		}
		c.send(strMsg(16, text));
		c.send(intMsg(23, rank));
	}

	// 24: count, then (mapid, score, star) -> progress only, then 23
	private void uploadMaps(Conn c, Message m) {
		int n = myIO.readInt(m);
		if (n < 0 || n > (m.getBuffer().getLength() - 4) / 12)
			throw new IllegalArgumentException("bad map count");
		int[][] maps = new int[n][3];
		for (int[] e : maps) {
			e[0] = myIO.readInt(m);
			e[1] = myIO.readInt(m);
			e[2] = myIO.readInt(m);
		}
		int rank;
		synchronized (this) {
			User u = c.user;
			if (u == null)
				return; // logged out or replaced meanwhile: nothing to attach the maps to
			for (int[] e : maps)
				if (e[0] >= 0)
					u.stars.merge(e[0], clampStar(e[2]), Math::max);
			rank = rankOf(u);
		}
		c.send(intMsg(23, rank));
	}

	// 99: userID -> 99 (the client reads nothing, but an empty payload would never be sent)
	private void logout(Conn c, Message m) {
		int userID = myIO.readInt(m);
		synchronized (this) {
			if (c.user != null && c.user.conn == c)
				c.user.conn = null;
			c.user = null;
		}
		c.send(intMsg(99, userID));
	}

	// 22: count, then (mapid, star) in mapid order
	private Message progressMsg(User u) {
		Message r = new Message((byte) 22);
		myIO.writeInt(u.stars.size(), r);
		for (Map.Entry<Integer, Integer> e : u.stars.entrySet()) {
			myIO.writeInt(e.getKey(), r);
			myIO.writeInt(e.getValue(), r);
		}
		return r;
	}

	// 18: count, then (uid, highest map id; 0 with no progress) for every other known user
	private Message friendsMsg(User me) {
		Message r = new Message((byte) 18);
		myIO.writeInt(users.size() - 1, r);
		for (User u : users.values()) {
			if (u == me)
				continue;
			myIO.writeString(u.fbId, r);
			myIO.writeInt(u.stars.isEmpty() ? 0 : u.stars.lastKey(), r);
		}
		return r;
	}

	// 1-based rank by total stars; ties share a rank
	private int rankOf(User me) {
		int mine = me.totalStars(), rank = 1;
		for (User u : users.values())
			if (u.totalStars() > mine)
				rank++;
		return rank;
	}

	private static int clampStar(int s) {
		return Math.max(0, Math.min(3, s));
	}

	private static Message intMsg(int cmd, int value) {
		Message r = new Message((byte) cmd);
		myIO.writeInt(value, r);
		return r;
	}

	private static Message strMsg(int cmd, String text) {
		Message r = new Message((byte) cmd);
		myIO.writeString(text, r);
		return r;
	}
}
