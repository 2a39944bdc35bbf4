/*
 * Integer ids for play-screen images, numbered 0 to 15 by adding one to the constant before each.
 */
package elranix.gs.texturepacker;

public interface PlayTexture {
	public static final int BANG_ID = 0;
	public static final int BTNMENU_ID = BANG_ID + 1;
	public static final int BTNPLAY_ID = BTNMENU_ID + 1;
	public static final int BTNREPLAY_ID = BTNPLAY_ID + 1;
	public static final int CHOKETQUA_ID = BTNREPLAY_ID + 1;
	/**
	 * DIEM_ID is 5 here but 6 in MapTexture.
	 */
	public static final int DIEM_ID = CHOKETQUA_ID + 1;
	public static final int KETQUA_ID = DIEM_ID + 1;
	public static final int LEFT_ID = KETQUA_ID + 1;
	public static final int PAUSE_ID = LEFT_ID + 1;
	public static final int QUACUA_ID = PAUSE_ID + 1;
	public static final int RIGHT_ID = QUACUA_ID + 1;
	public static final int THUA_ID = RIGHT_ID + 1;
	public static final int THUACUOC_ID = THUA_ID + 1;
	public static final int TIEN_ID = THUACUOC_ID + 1;
	public static final int TIME_ID = TIEN_ID + 1;
	/**
	 * VANG_ID is 15, the highest; an id added after it would be 16.
	 */
	public static final int VANG_ID = TIME_ID + 1;
}
