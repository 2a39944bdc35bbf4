/*
 * Integer ids for the map screen's images, numbered consecutively from 0 in declaration order,
 * each constant one more than the one before it.
 */
package elranix.gs.texturepacker;

public interface MapTexture {
	public static final int BTNBACK_ID = 0;
	public static final int BTNCAPNHAT_ID = BTNBACK_ID + 1;
	public static final int BTNCHOI_ID = BTNCAPNHAT_ID + 1;
	public static final int CAPNHAT_ID = BTNCHOI_ID + 1;
	public static final int CHAR_ICON_ID = CAPNHAT_ID + 1;
	public static final int CUACHOI_ID = CHAR_ICON_ID + 1;
	public static final int DIEM_ID = CUACHOI_ID + 1;
	public static final int MAPPOUP_ID = DIEM_ID + 1;
	public static final int SHOP_ID = MAPPOUP_ID + 1;
	/**
	 * SO_ID comes to 9 here; inserting a constant above it shifts every later id by one.
	 */
	public static final int SO_ID = SHOP_ID + 1;
	public static final int SO2_ID = SO_ID + 1;
	public static final int STAR_ID = SO2_ID + 1;
}
