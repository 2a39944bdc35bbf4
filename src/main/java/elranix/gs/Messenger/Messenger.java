/*
 * Turns each decoded server message into client actions: processMessage switches on the command
 * byte and hands the message to one handler. Each handler reads its fields in wire order through
 * myIO, then either passes them to a listener registered through the setters or updates shared
 * static state in Share, ResourcesManager and GameActivity. A listener must be set before its
 * message arrives; only the logout handler checks for a missing one. The map handler can answer
 * the server with an upload, and the ping handler sends the login request.
 */
package elranix.gs.Messenger;

import android.util.Log;
import android.widget.Toast;

import com.pritevia.goldminersaga.GameActivity;

import java.util.Vector;

import evmezo.gs.manager.ResourcesManager;

import elranix.gs.Listener.accpetLiveListener;
import elranix.gs.Listener.capnhatketquaListenner;
import elranix.gs.Listener.getmapindexfriendListener;
import elranix.gs.Listener.heartListener;
import elranix.gs.Listener.huytrandauListenner;
import elranix.gs.Listener.laythongtinrecorddoithuListenner;
import elranix.gs.Listener.loginListener;
import elranix.gs.Listener.logoutListenner;
import elranix.gs.Listener.myrankListener;
import elranix.gs.Listener.nhantinnhanListenner;
import elranix.gs.Listener.notificationketquatrandauListenner;
import elranix.gs.Listener.notificationthachdauListenner;
import elranix.gs.Listener.pingListenner;
import elranix.gs.Listener.rankmapListener;
import elranix.gs.Listener.savescoremapListener;
import elranix.gs.Listener.thachdaubanbeListenner;
import elranix.gs.Listener.trandaumoiListenner;
import elranix.gs.io.Message;
import elranix.gs.io.Session;
import elranix.gs.io.myIO;
import elranix.gs.model.ProcessBarAction;
import elranix.gs.model.Record;
import elranix.gs.model.Share;
import elranix.gs.object.Player;
import elranix.gs.object.mapfriend;
import elranix.gs.object.maps;
import elranix.gs.object.myrank;
import elranix.gs.object.rankMap;

public class Messenger {
	/**
	 * Device identifier, refreshed on every ping and sent with the login request; it falls back to
	 * "1" when the lookup throws.
	 */
	String ime;
	private loginListener login;
	private pingListenner ping;
	private capnhatketquaListenner capnhatketqua;
	private notificationthachdauListenner notificationthachdau;
	private nhantinnhanListenner nhantinnhan;
	private thachdaubanbeListenner thachdaubanbe;
	private laythongtinrecorddoithuListenner laythongtinrecorddoithu;
	private huytrandauListenner huytrandau;
	private notificationketquatrandauListenner notificationketqua;
	private trandaumoiListenner notificationtrandaumoi;
	private logoutListenner logout;
	private heartListener heart;
	private myrankListener myrank;
	private rankmapListener rankmap;
	private savescoremapListener savemap;
	private getmapindexfriendListener getmap;
	private accpetLiveListener acceptlive;

	public void setTrandaumoiListener(trandaumoiListenner notificationtrandaumoi) {
		this.notificationtrandaumoi = notificationtrandaumoi;
	}

	public void setAccpetLiveListener(accpetLiveListener live) {
		this.acceptlive = live;
	}

	public void setrankMapListener(rankmapListener rankm) {
		this.rankmap = rankm;
	}

	public void setMapIndexListener(getmapindexfriendListener map) {
		this.getmap = map;
	}

	public void setsaveScoreMapListener(savescoremapListener save) {
		this.savemap = save;
	}

	public void setHeartListener(heartListener heart) {
		this.heart = heart;
	}

	public void setmyrankListener(myrankListener myrank) {
		this.myrank = myrank;
	}

	public void setLoginListener(loginListener login) {
		this.login = login;
	}

	public void setCapnhatketquaListenner(capnhatketquaListenner capnhat) {
		this.capnhatketqua = capnhat;
	}

	public void setnotificationThachdauListenner(
			notificationthachdauListenner notification) {
		this.notificationthachdau = notification;
	}

	public void setnhantinnhanListenner(nhantinnhanListenner nhantin) {
		this.nhantinnhan = nhantin;
	}

	public void setthachdaubanbeListenner(thachdaubanbeListenner thachdau) {
		this.thachdaubanbe = thachdau;
	}

	public void setlaythongtinrecorddoithu(
			laythongtinrecorddoithuListenner laythongtin) {
		this.laythongtinrecorddoithu = laythongtin;
	}

	public void sethuytrandauListenner(huytrandauListenner huy) {
		this.huytrandau = huy;
	}

	public void setPingListenner(pingListenner ping) {
		this.ping = ping;
	}

	public void setnotificationketquatrandauListenner(
			notificationketquatrandauListenner notificationketqua) {
		this.notificationketqua = notificationketqua;
	}

	public void setlogoutListenner(logoutListenner logout) {
		this.logout = logout;
	}

	/**
	 * Command codes with no case are ignored. Codes 1 and 2 go to empty handlers, so their payload
	 * stays unread. Handlers must read fields in exactly the order the server wrote them, because
	 * myIO consumes the message in sequence.
	 */
	public void processMessage(Message message, Session session) {
		byte cmd = message.getCmd();
		System.out.println("byte = " + cmd);

		switch (cmd) {
		case 101:
			processMessage_reponse_relace(message);
			break;
		case 0:
			processMessage_request_login_from_Player(message, session);
			break;
		case 100:
			processMessage_reponse_erroruser(message);
			break;
		case -3:
			processMessage_reponse_PingServer(message, session);
			break;
		case 5:
			processMessage_reponse_capnhatketqua(message);
			break;
		case 6:
			processMessage_reponse_notificationthachdau(message);
			break;
		case 51:
			processMessage_reponse_nhantinnhan(message);
			break;
		case 7:
			processMessage_reponse_laythongtinrecorddoithu(message);
			break;
		case 10:
			processMessage_reponse_thachdaubanbe(message);
			break;
		case 9:
			processMesage_reponse_huytrandau(message);
			break;
		case 11:
			processMessage_reponse_notificationketqua(message);
			break;
		case 12:
			processMessage_reponse_notificationthachdaumoi(message);
			break;
		case 99:
			processMessage_reponse_logout(message);
			break;
		case 1:
			processMessage_reponse_rank(message);
			break;
		case 15:
			processMessage_reponse_rankmap(message);
			break;
		case 16:
			processMessage_reponse_savescoremap(message);
			break;
		case 2:
			processMessage_reponse_getlive(message);
			break;
		case 20:
			process_reponse_accpetlive(message);
			break;
		case 3:
			processMessage_reponse_numlive(message);
			break;
		case 18:
			process_reponse_getindexfriend(message);
			break;
		case 22:
			process_reponse_getmapid(message);
			break;
		case 23:
			process_reponse_getrankstar(message);
			break;
		default:
			break;
		}
	}

	private void processMessage_reponse_rank(Message message) {
	}

	private void process_reponse_getrankstar(Message message) {
		// A rank of zero or below leaves the previous Share.ranks in place.
		int rank = myIO.readInt(message);
		if (rank > 0) {
			Share.ranks = Integer.toString(rank);
		}

	}

	/**
	 * Maps a map id to its group of ten: 0–9 gives 1, 10–19 gives 2, up to 80–89 giving 9.
	 * Anything else, including negatives and 90 or more, gives 10. For example, 37 falls in 30–39
	 * and returns 4.
	 */
	private int getCurrMap(int mapId) {
		int currm = 10;
		if (mapId >= 0 && mapId <= 9) {
			currm = 1;
		} else if (mapId >= 10 && mapId <= 19) {
			currm = 2;
		} else if (mapId >= 20 && mapId <= 29) {
			currm = 3;
		} else if (mapId >= 30 && mapId <= 39) {
			currm = 4;
		} else if (mapId >= 40 && mapId <= 49) {
			currm = 5;
		} else if (mapId >= 50 && mapId <= 59) {
			currm = 6;
		} else if (mapId >= 60 && mapId <= 69) {
			currm = 7;
		} else if (mapId >= 70 && mapId <= 79) {
			currm = 8;
		} else if (mapId >= 80 && mapId <= 89) {
			currm = 9;
		} else {
			currm = 10;
		}

		return currm;
	}

	
	/**
	 * Reconciles map progress between server and device. The payload is a count followed by
	 * (mapid, star) pairs. A count of zero or less does nothing.
	 */
	private void process_reponse_getmapid(Message message) {
		int size = myIO.readInt(message);
		if (size > 0) {
			int maxmapid = 0;
			Vector<maps> vtMaps = new Vector<maps>();
			for (int i = 0; i < size; i++) {
				int mapid = myIO.readInt(message);
				 int star = myIO.readInt(message);
				 vtMaps.addElement(new maps(mapid,star));
				if (mapid > maxmapid) {
					maxmapid = mapid;
				}
			}
			
			// The highest id the server reported, plus one, is compared with the local idmap. For
			// example, ids 0 to 4 give 5.
			maxmapid = maxmapid + 1;

			// If Share.player is null, reading its uid throws, the exception is swallowed, and uid
			// stays "0".
			String uid = "0";
			try {
				uid = Share.player.uid;
			} catch (Exception e) {
			}
			// Only when the server data belongs to the user in ResourcesManager can local progress
			// be uploaded. Any other user's data always overwrites the device.
			if (ResourcesManager.getInstance().Uid.equals(uid)) {
				// When the device is at or behind the server, the device is overwritten; when it
				// is further ahead, the extra maps are uploaded instead.
				if (ResourcesManager.getInstance().idmap <= maxmapid) {
					System.out.println("dong bo xuong client");
					initSynMap(vtMaps, maxmapid);
				} else if (ResourcesManager.getInstance().idmap > maxmapid) {
					System.out.println("dong bo len server");
					final int maxs = maxmapid;
					// The device is ahead of the server: upload the missing maps
					Share.activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// Number of maps the device has beyond the server. With idmap 8 and
							// maxs 5, it sends three entries for ids 5, 6 and 7. Each entry is the
							// id, the stored score (default 1000) and the stored id string parsed
							// as an int (default "1").
							final int s = ResourcesManager.getInstance().idmap
									- maxs;
							// Command 24 carries the upload: the count first, then one triple per
							// map.
							Message message = new Message((byte) 24);
							myIO.writeInt(s, message);
							for (int i = 0; i < s; i++) {
								myIO.writeInt((maxs + i), message);
								int scoreMap = Share.spKeep.getInt("rScoreMap"
										+ (maxs + i), 1000);
								myIO.writeInt(scoreMap, message);
								int idMap = Integer.parseInt(Share.spKeep
										.getString("rIDMap" + (maxs + i), "1"));
								myIO.writeInt(idMap, message);

							}
							Share.session.sendMessage(message);
						}
					});

				}
			} else {
				initSynMap(vtMaps, maxmapid);
			}
		}
	}

	/**
	 * Sets the local map pointer to the server value, then writes level and gold data for levels 0
	 * through size+1. Star data is written only for the positions the server listed. For example,
	 * three maps write levels 0–4 and stars for 0–2. Stars come from each entry's position in the
	 * vector, not its mapid, and a star of 0 is stored as 1.
	 */
	private void initSynMap(Vector<maps> vtMaps,int maxmapid) {
		ResourcesManager.getInstance().idmap = maxmapid;
		System.out.println("max mapid = "+maxmapid);
		for (int level = 0; level < vtMaps.size()+2 ; level++) {
			GameActivity.getInstance().level.writeLevel(level);
			GameActivity.getInstance().level.writeGoldSP(level);
			if (level < vtMaps.size()) {
				GameActivity
				.getInstance()
				.star
				.writeStarSP(
						level,
						vtMaps.elementAt(level).star == 0 ? 1
								: vtMaps.elementAt(level).star);
			}
		}
	}

	/**
	 * Adds the received lives to Share.Turn, capped at 5, then saves the result with commit. For
	 * example, Turn 4 plus 3 gives 5. A count of zero or less changes nothing.
	 */
	private void processMessage_reponse_numlive(Message message) {
		int size = myIO.readInt(message);
		if (size > 0) {
			if (Share.Turn + size <= 5) {
				Share.Turn += size;
			} else {
				Share.Turn = 5;
			}
			Share.editSpKeep.putInt(Record.rTurn, Share.Turn);
			Share.editSpKeep.commit();
		}
	}

	private void process_reponse_accpetlive(Message message) {
		String mess = myIO.readString(message);
		acceptlive.doneAcceptLive(mess);
	}

	/**
	 * Reads count-prefixed (name string, int) pairs. The listener is called only when the count is
	 * positive, so an empty result is never delivered.
	 */
	private void process_reponse_getindexfriend(Message message) {
		int size = myIO.readInt(message);
		Vector<mapfriend> map = new Vector<mapfriend>();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				map.addElement(new mapfriend(myIO.readString(message), myIO
						.readInt(message)));
			}
			getmap.donemapindexfriend(map);
		}
	}

	private void processMessage_reponse_savescoremap(Message message) {
		String mess = myIO.readString(message);
		System.out.println(mess);
		savemap.doneSaveScoreMap(mess);
	}

	/**
	 * The count is a single byte, so a count at or below zero yields an empty vector. Unlike the
	 * friend-index handler, the listener is still called with that empty vector.
	 */
	private void processMessage_reponse_rankmap(Message message) {
		byte size = myIO.readByte(message);
		Vector<rankMap> vtscore = new Vector<rankMap>();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				vtscore.addElement(new rankMap(myIO.readString(message), myIO
						.readString(message), myIO.readInt(message)));
			}
		}
		rankmap.donerankmap(vtscore);
	}

	/**
	 * Clears the login state, session, player, uid and connection flag before notifying anyone.
	 * This way a listener sees the client already logged out.
	 */
	private void processMessage_reponse_logout(Message message) {
		System.out.println("log out---------------------");
		Share.isLogin = false;
		Share.session = null;
		Share.player = null;
		Share.uid = null;
		Share.isConnect = false;
		ResourcesManager.getInstance().isClickThachdau = false;
		// The int result is read from the message only when a listener is registered.
		if (logout != null) // the spinner's timeout asks to hear of the logout
			logout.donelogout(myIO.readInt(message));
	}

	/**
	 * Payload order: match id, uid, state, then three counts, then a text; the listener receives
	 * them in that same order.
	 */
	private void processMessage_reponse_notificationthachdaumoi(Message message) {
		int matchid = myIO.readInt(message);
		String uid = myIO.readString(message);
		int state = myIO.readInt(message);
		int thang = myIO.readInt(message);
		int hoa = myIO.readInt(message);
		int thua = myIO.readInt(message);
		String mess = myIO.readString(message);
		notificationtrandaumoi.donetrandaumoi(matchid, uid, state, thang, hoa,
				thua, mess);
	}

	private void processMessage_reponse_notificationketqua(Message message) {
		// Payload order: sender uid, receiver uid, two scores, match id.
		String uidgui = myIO.readString(message);
		String uidnhan = myIO.readString(message);
		int score1 = myIO.readInt(message);
		int score2 = myIO.readInt(message);
		int matchid = myIO.readInt(message);
		notificationketqua.donenotificationketquatrandau(uidgui, uidnhan,
				score1, score2, matchid);
	}

	/**
	 * The wire order is id then text, but the listener receives text first and id second.
	 */
	private void processMessage_reponse_thachdaubanbe(Message message) {
		String id = myIO.readString(message);
		String mess = myIO.readString(message);
		thachdaubanbe.donethachdaubanbe(mess, id);
	}

	/**
	 * Answers a ping by checking the key against Session.getKey(). On a match, it sends the stored
	 * profile as login command -1. On a mismatch, it stops the session by clearing isRun.
	 */
	private void processMessage_reponse_PingServer(Message message,
			Session session) {
		try {
			// Any exception from the telephony lookup, including a missing Share.tel, falls back
			// to "1".
			ime = Share.tel.getDeviceId();
		} catch (Exception e) {
			ime = "1";
		}
		int key = myIO.readInt(message);
		if (key == Session.getKey()) {

			String name = Share.spKeep.getString(Record.rName, "");
			String id = Share.spKeep.getString(Record.rId, "");
			String email = Share.spKeep.getString(Record.rEmail, "");
			// The login request goes out only when name, id and email are all non-empty. Otherwise
			// the ping is answered with nothing.
			if (!name.equals("") && !id.equals("") && !email.equals("")) {
				Message message1 = new Message((byte) -1);
				// Field order is id, email, name, device id, and the server side must read them in
				// this order.
				myIO.writeString(id, message1);
				myIO.writeString(email, message1);
				myIO.writeString(name, message1);
				myIO.writeString(ime, message1);
				session.sendMessage(message1);
			}
		} else {
			session.isRun = false;
		}
	}

	private void processMesage_reponse_huytrandau(Message message) {
		// Status byte 0 means failure and carries only a text. Any other value is followed by the
		// match id of the cancelled match.
		byte id = myIO.readByte(message);
		String mess = myIO.readString(message);
		if (id == 0) {
			huytrandau.exceptionhuytrandau(mess);
		} else {
			int matchid = myIO.readInt(message);
			huytrandau.donehuytrandau(mess, matchid);
		}
	}

	private void processMessage_reponse_nhantinnhan(Message message) {
		String uid = myIO.readString(message);
		String name = myIO.readString(message);
		String mess = myIO.readString(message);
		nhantinnhan.donenhantinnhan(uid, name, mess);
	}

	private void processMessage_reponse_laythongtinrecorddoithu(Message message) {
		// Status byte 0 carries an error text. Otherwise the payload holds win, draw and loss
		// counts, a map id string and a match log number.
		byte id = myIO.readByte(message);
		if (id == 0) {
			String mess = myIO.readString(message);
			laythongtinrecorddoithu.exceptionlaythongtinrecorddoithu(mess);
		} else {
			int win = myIO.readInt(message);
			int draw = myIO.readInt(message);
			int close = myIO.readInt(message);
			String mapid = myIO.readString(message);
			int matchlog = myIO.readInt(message);
			laythongtinrecorddoithu.donelaythongtinrecorddoithu(win, draw,
					close, mapid, matchlog);
		}
	}

	private void processMessage_reponse_notificationthachdau(Message message) {
		String uid = myIO.readString(message);
		int state = myIO.readInt(message);
		String mess = myIO.readString(message);
		notificationthachdau.donenotificationthachdau(uid, state, mess);
	}

	/**
	 * The leading int picks the payload shape. 0 carries an error text; 1 carries match id and
	 * score; 2 carries match id, result and the second score. Any other value leaves the rest of
	 * the message unread and notifies no one.
	 */
	private void processMessage_reponse_capnhatketqua(Message message) {
		int id = myIO.readInt(message);
		if (id == 0) {
			String mess = myIO.readString(message);
			capnhatketqua.exceptionCapnhatketqua(mess);
		} else if (id == 1) {
			int matchid = myIO.readInt(message);
			int score = myIO.readInt(message);
			Log.e("Byte  : ", matchid + " " + score);
			capnhatketqua.donecapnhatketqua1(matchid, score);
		} else if (id == 2) {
			int matchid = myIO.readInt(message);
			int kq = myIO.readInt(message);
			int score2 = myIO.readInt(message);
			capnhatketqua.donecapnhatketqua2(matchid, kq, score2);
		}
	}

	/**
	 * Not reached from processMessage; callers pass the heart count directly, and it goes straight
	 * to the heart listener.
	 */
	public void processHeartGame(int size) {
		heart.doneHeart(size);
	}

	/**
	 * Shows the server's text and hides the progress bar. Both run on the UI thread, since Android
	 * allows widget work only there. The text is final so the Runnable can capture it.
	 */
	private void processMessage_reponse_relace(Message message) {
		final String mess = myIO.readString(message);
		Share.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				GameActivity.getInstance().processbar.progressHide();
				Toast.makeText(Share.activity, mess, Toast.LENGTH_SHORT).show();
			}
		});
		// These run on the network thread right away, without waiting for the toast.
		Share.isConnect = false;
		ProcessBarAction.setlogout();

	}

	/**
	 * Shows the server's text and hides the progress bar. Unlike the handler above, it leaves the
	 * connection flag and logout state untouched.
	 */
	private void processMessage_reponse_erroruser(Message message) {
		final String mess = myIO.readString(message);
		GameActivity.getInstance().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(Share.activity, mess, Toast.LENGTH_SHORT).show();
				GameActivity.getInstance().processbar.progressHide();
			}
		});

	}

	private void processMessage_reponse_getlive(Message message) {
	}

	private void processMessage_reponse_myrank(Message message) {
		// Reads rank, win, draw, loss and star counts, then wraps them in one object for the
		// listener.
		int r = myIO.readInt(message);
		int win = myIO.readInt(message);
		int draw = myIO.readInt(message);
		int close = myIO.readInt(message);
		int star = myIO.readInt(message);
		myrank.donemyrank(new myrank(r, win, draw, close, star));
	}

	/**
	 * Builds a Player from the user id, uid, nick, name and status, read in that order. The last
	 * constructor argument is passed as null.
	 */
	private void processMessage_request_login_from_Player(Message message,
			Session session) {
		int userid = myIO.readInt(message);
		String uid = myIO.readString(message);
		String nick = myIO.readString(message);
		String name = myIO.readString(message);
		String status = myIO.readString(message);
		login.doneLogin(new Player(uid, nick, name, status, userid, null));
	}

	/**
	 * Returns true only when every character is an ASCII digit or letter. For example, "ab_1"
	 * fails at '_'. An empty string returns true because the loop never runs, and a null argument
	 * throws on length().
	 */
	public boolean isValid(String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(c == '0' || c == '1' || c == '2' || c == '3' || c == '4'
					|| c == '5' || c == '6' || c == '7' || c == '8' || c == '9'
					|| c == 'a' || c == 'b' || c == 'c' || c == 'd' || c == 'e'
					|| c == 'f' || c == 'g' || c == 'h' || c == 'i' || c == 'j'
					|| c == 'k' || c == 'l' || c == 'm' || c == 'n' || c == 'o'
					|| c == 'p' || c == 'q' || c == 'r' || c == 's' || c == 't'
					|| c == 'u' || c == 'v' || c == 'w' || c == 'x' || c == 'y'
					|| c == 'z' || c == 'A' || c == 'B' || c == 'C' || c == 'D'
					|| c == 'E' || c == 'F' || c == 'G' || c == 'H' || c == 'I'
					|| c == 'J' || c == 'K' || c == 'L' || c == 'M' || c == 'N'
					|| c == 'O' || c == 'P' || c == 'Q' || c == 'R' || c == 'S'
					|| c == 'T' || c == 'U' || c == 'V' || c == 'W' || c == 'X'
					|| c == 'Y' || c == 'Z')) {
				return false;
			}
		}
		return true;
	}
}
