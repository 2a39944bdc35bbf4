/*
 * Holds a player's uid, nick, name, status, numeric ID and avatar from the constructor; mr stays
 * null and the two int fields stay 0 until assigned directly.
 */
package elranix.gs.object;

import android.graphics.Bitmap;

public class Player {
	public Bitmap avatar;
	public String uid;
	public String nick;
	public String name;
	public String status;
	public int userID;
	public myrank mr;
	public int currMatchId=0;
	public int typeplayer=0;
	public Player(String uid, String nick, String name, String status,
			int userid,Bitmap avatar) {
		this.avatar=avatar;
		this.uid = uid;
		this.nick = nick;
		this.name = name;
		this.status = status;
		this.userID = userid;
	}
}
