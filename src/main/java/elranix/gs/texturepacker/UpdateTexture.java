/*
 * Integer ids for 40 images, numbered 0 to 39 by chaining each constant to the one before it. The
 * set stays contiguous, and reordering or inserting a constant changes the number of every later
 * one.
 */
package elranix.gs.texturepacker;

public interface UpdateTexture {
	/**
	 * PLAY_ID takes 0 ahead of the others, so AVATAR_DEFAULT_ID is 1.
	 */
	public static final int PLAY_ID = 0;
	public static final int AVATAR_DEFAULT_ID = PLAY_ID + 1;
	public static final int BLACKSTAR_ID = AVATAR_DEFAULT_ID + 1;
	public static final int BODY_TARGET_ID = BLACKSTAR_ID + 1;
	public static final int BTNBUY_ID = BODY_TARGET_ID + 1;
	/**
	 * BTNCANCEL_ID is 5 here and 8 in MenuTexture, since each interface numbers from its own 0.
	 */
	public static final int BTNCANCEL_ID = BTNBUY_ID + 1;
	public static final int BTNCONNECT_ID = BTNCANCEL_ID + 1;
	public static final int BTNCONNECTFACE_ID = BTNCONNECT_ID + 1;
	public static final int BTNINFO_ID = BTNCONNECTFACE_ID + 1;
	public static final int BTNINVITE_ID = BTNINFO_ID + 1;
	public static final int BTNMORE_ID = BTNINVITE_ID + 1;
	public static final int BTNMOREGAME_ID = BTNMORE_ID + 1;
	public static final int BTNPLAY_ID = BTNMOREGAME_ID + 1;
	public static final int BTNSETTING_ID = BTNPLAY_ID + 1;
	public static final int BUTTON_ID = BTNSETTING_ID + 1;
	public static final int CUPVANG_ID = BUTTON_ID + 1;
	public static final int DIALOG_ID = CUPVANG_ID + 1;
	public static final int FRAME_AVATAR_ID = DIALOG_ID + 1;
	public static final int HCBAC_ID = FRAME_AVATAR_ID + 1;
	public static final int HCDONG_ID = HCBAC_ID + 1;
	public static final int HEART_ID = HCDONG_ID + 1;
	public static final int HEARTTABLE_ID = HEART_ID + 1;
	public static final int IMGUSERIMAGEBORDER_ID = HEARTTABLE_ID + 1;
	public static final int ITEM_ID = IMGUSERIMAGEBORDER_ID + 1;
	public static final int KHUNG_DEN_ID = ITEM_ID + 1;
	public static final int LEVEL_ID = KHUNG_DEN_ID + 1;
	public static final int LOADING_ID = LEVEL_ID + 1;
	public static final int MONEY_ID = LOADING_ID + 1;
	public static final int RANK_ID = MONEY_ID + 1;
	/**
	 * RANK_ID, RANKTABLE_ID and RANKTITLE_ID come to 28, 29 and 30.
	 */
	public static final int RANKTABLE_ID = RANK_ID + 1;
	public static final int RANKTITLE_ID = RANKTABLE_ID + 1;
	public static final int RESULT_ID = RANKTITLE_ID + 1;
	public static final int SCORE_ID = RESULT_ID + 1;
	public static final int STAR_ID = SCORE_ID + 1;
	public static final int TABLE_ID = STAR_ID + 1;
	public static final int TARGET_ID = TABLE_ID + 1;
	public static final int TEXTCONNECT_ID = TARGET_ID + 1;
	public static final int TOPALL_ID = TEXTCONNECT_ID + 1;
	public static final int TOPFRIEND_ID = TOPALL_ID + 1;
	/**
	 * YOURRANK_ID, the last, is 39.
	 */
	public static final int YOURRANK_ID = TOPFRIEND_ID + 1;
}
