/*
 * String keys under which user data is saved and read back: map progress, login token and expiry,
 * account fields, music and sound flags, and item entries.
 */
package elranix.gs.model;

public class Record {

	// Record =========================================

	public static final String rSaveUser = "UsJoyFruit";

	public static final String rCurrMap = "rCurrMap";
	public static final String rIdMap = "rIDMap";
	public static final String rPageMap = "rPageMap";
	public static final String rScoreMap = "rScoreMap";

	/**
	 * Only rSaveUser and the map keys are final; reassigning any other key changes it for every
	 * reader.
	 */
	public static String rToken = "rToken";
	public static String rExpires = "rExpires";
	public static String rEmail = "email";
	public static String rName = "name";
	public static String rId = "uid";
	public static String rTurn = "turn";
	public static String rFist = "rFist";
	public static String rCountTurn = "countturn";

	public static String rHelp = "help";

	public static String rMusic = "rmusic";
	public static String rSound = "rsound";

	public static String rScissor = "rscissor";
	public static String rHand = "rhand";
	public static String rLuckyBox = "rluckybox";
	public static String rWand = "rwand";
	public static String rConnect = "rConnect";

	// Record =========================================
}
