/*
 * Integer ids for 47 game-object images, chained so each is the previous one plus one, giving a
 * contiguous range from 0 to 46. Because every value depends on the one above it, inserting or
 * removing a constant renumbers everything after it.
 */
package elranix.gs.texturepacker;

/**
 * Ids restart at 0 in each of these interfaces, so an id has meaning only with its own interface:
 * SO_ID is 34 here but 9 in MapTexture.
 */
public interface ObjectTexture {
	public static final int BARRIER_ID = 0;
	public static final int BONGSAO_ID = BARRIER_ID + 1;
	public static final int BUBBLE_ID = BONGSAO_ID + 1;
	public static final int BUI_ID = BUBBLE_ID + 1;
	public static final int CADIEN_ID = BUI_ID + 1;
	public static final int CATHUONG_ID = CADIEN_ID + 1;
	public static final int CAVANG_ID = CATHUONG_ID + 1;
	/**
	 * The four CHUOT ids run from 7 to 10.
	 */
	public static final int CHUOT1_ID = CAVANG_ID + 1;
	public static final int CHUOT2_ID = CHUOT1_ID + 1;
	public static final int CHUOT3_ID = CHUOT2_ID + 1;
	public static final int CHUOT4_ID = CHUOT3_ID + 1;
	public static final int CHUOTQUAI_ID = CHUOT4_ID + 1;
	public static final int CUA_ID = CHUOTQUAI_ID + 1;
	public static final int CUA1_ID = CUA_ID + 1;
	public static final int CUA2_ID = CUA1_ID + 1;
	public static final int DACUNG_ID = CUA2_ID + 1;
	public static final int DANHO_ID = DACUNG_ID + 1;
	public static final int DATO_ID = DANHO_ID + 1;
	public static final int DAVUA_ID = DATO_ID + 1;
	public static final int DOT_ID = DAVUA_ID + 1;
	public static final int GLOW_ID = DOT_ID + 1;
	/**
	 * HELP1_ID to HELP3_ID come to 21, 22 and 23.
	 */
	public static final int HELP1_ID = GLOW_ID + 1;
	public static final int HELP2_ID = HELP1_ID + 1;
	public static final int HELP3_ID = HELP2_ID + 1;
	public static final int KIMCUONGNHO_ID = HELP3_ID + 1;
	public static final int KIMCUONGTO_ID = KIMCUONGNHO_ID + 1;
	public static final int KIMCUONGVUA_ID = KIMCUONGTO_ID + 1;
	public static final int LACAY_ID = KIMCUONGVUA_ID + 1;
	public static final int LIGHTBULB_ID = LACAY_ID + 1;
	public static final int NGOAM_ID = LIGHTBULB_ID + 1;
	public static final int NGOC_ID = NGOAM_ID + 1;
	public static final int NO_ID = NGOC_ID + 1;
	public static final int OCMUONHON_ID = NO_ID + 1;
	public static final int ONGGIA_ID = OCMUONHON_ID + 1;
	public static final int SO_ID = ONGGIA_ID + 1;
	public static final int SUCMANH_ID = SO_ID + 1;
	public static final int TARGET_ID = SUCMANH_ID + 1;
	public static final int THUND_ID = TARGET_ID + 1;
	public static final int TIME_ID = THUND_ID + 1;
	public static final int TNT_ID = TIME_ID + 1;
	public static final int TUI_ID = TNT_ID + 1;
	public static final int VANGNHO_ID = TUI_ID + 1;
	public static final int VANGTHO_ID = VANGNHO_ID + 1;
	public static final int VANGTHOTO_ID = VANGTHO_ID + 1;
	public static final int VANGTHOVUA_ID = VANGTHOTO_ID + 1;
	public static final int VANGTO_ID = VANGTHOVUA_ID + 1;
	/**
	 * VANGVUA_ID, the last, is 46, one less than the number of ids.
	 */
	public static final int VANGVUA_ID = VANGTO_ID + 1;
}
