/*
 * Integer ids for shop images, consecutive from 0, each the previous one plus one.
 */
package elranix.gs.texturepacker;

public interface ShopTexture {
	public static final int BANG_ID = 0;
	public static final int BOM_ID = BANG_ID + 1;
	/**
	 * BOM1_ID is its own id, 2, one after BOM_ID.
	 */
	public static final int BOM1_ID = BOM_ID + 1;
	public static final int BTNBACK_ID = BOM1_ID + 1;
	public static final int BTNMUA_ID = BTNBACK_ID + 1;
	public static final int CLOCK1_ID = BTNMUA_ID + 1;
	public static final int DONGHO_ID = CLOCK1_ID + 1;
	public static final int DOWN_ARROW_RED_ID = DONGHO_ID + 1;
	public static final int FREECOINS_CLICK_ID = DOWN_ARROW_RED_ID + 1;
	public static final int ICE1_ID = FREECOINS_CLICK_ID + 1;
	public static final int SO_ID = ICE1_ID + 1;
	public static final int SO2_ID = SO_ID + 1;
	public static final int TANGLUC_ID = SO2_ID + 1;
	public static final int TANGLUC1_ID = TANGLUC_ID + 1;
	/**
	 * TRANFERENT_ID ends the range at 14.
	 */
	public static final int TRANFERENT_ID = TANGLUC1_ID + 1;
}
