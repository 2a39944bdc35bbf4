/*
 * Integer ids for menu images, each one more than the constant before it, running from 0 to 14.
 */
package elranix.gs.texturepacker;

public interface MenuTexture {
	public static final int BTNCHOI_ID = 0;
	public static final int BTNGAMEKHAC_ID = BTNCHOI_ID + 1;
	public static final int BTNHELP_ID = BTNGAMEKHAC_ID + 1;
	public static final int BTNSETTING_ID = BTNHELP_ID + 1;
	public static final int BTNSOUND_ID = BTNSETTING_ID + 1;
	public static final int BTNSOUNDOFF_ID = BTNSOUND_ID + 1;
	public static final int BTNSOUNDON_ID = BTNSOUNDOFF_ID + 1;
	public static final int BTNTHACHDAU_ID = BTNSOUNDON_ID + 1;
	/**
	 * BTNCANCEL_ID follows BTNTHACHDAU_ID as 8, and ICON72_ID continues the chain at 9, so both
	 * groups share one contiguous range.
	 */
	public static final int BTNCANCEL_ID = BTNTHACHDAU_ID +1;
	
	public static final int ICON72_ID = BTNCANCEL_ID + 1;
	public static final int LOGOUT_ID = ICON72_ID + 1;
	public static final int PAUSE_ID = LOGOUT_ID + 1;
	public static final int PROGRESSBAR_ID = PAUSE_ID + 1;
	public static final int SETTINGTABLE_ID = PROGRESSBAR_ID + 1;
	public static final int SOUND_ID = SETTINGTABLE_ID + 1;
}
