/*
 * Integer codes for game actions, numbered 0 through 9. The fields are public static but not
 * final, so any code can reassign them.
 */
package elranix.gs.model;

public class ActionID {
	
	// ID action =========================================
	public static int aPhieuLuu = 0;	
	public static int aCoDien  = 1;
	public static int aThachDau  = 2;
	public static int aMap  = 3;
	public static int aFirstGame  = 4;
	public static int aBackGame  = 5;
	public static int aNextGame  = 6;
	public static int aRepeatGame  = 7;
	public static int aFinishGame  = 8;
	public static int aHelpGame  = 9;
	
	
	// ID action =========================================
}
