/*
 * Fixed integer identifiers 0 to 28 for board pieces and tiles, numbered without gaps: five
 * colored fruits, special pieces, SOCOLA, the CART variants, rocks, GROUND and the ice entries.
 */
package elranix.gs.model;

public class ObjectIDGame {

	/**
	 * The five fruit colors take 0 to 4, so a value below 5 marks a plain fruit.
	 */
	public static final int PIC_FRUIT_REG = 0;
	public static final int PIC_FRUIT_BLUE = 1;
	public static final int PIC_FRUIT_GREEN = 2;
	public static final int PIC_FRUIT_PURPLE = 3;
	public static final int PIC_FRUIT_YELLO = 4;
	
	public static final int PIC_LINK = 5;
	public static final int PIC_MAGIC = 6;
	public static final int PIC_NO8 = 7;
	public static final int PIC_NGANG = 8;
	public static final int PIC_DOC = 9;
	public static final int PIC_DOCNGANG = 10;
	
	/**
	 * From 11 on come SOCOLA and the CART entries; any new identifier must not reuse a taken
	 * number.
	 */
	public static final int SOCOLA = 11;
	public static final int CART_REG = 12;
	public static final int CART_BLUE = 13;
	public static final int CART_GREEN = 14;
	public static final int CART_PURPLE = 15;
	public static final int CART_YELLO = 16;
	public static final int CART_LINK = 17;
	public static final int CART_MAGIC = 18;
	public static final int CART_MAGIC_LINK = 19;
	public static final int CART_PURPLE_GREEN = 20;
	
	public static final int CART_REG_YELLOW = 21;
	public static final int CART_REG_GREEN = 22;
	public static final int CART_REG_BLUE = 23;
	
	public static final int ROCK_0103 = 24;
	public static final int ROCK_0405 = 25;
	
	public static final int GROUND = 26;
	public static final int ICE = 27;
	
	public static final int ICES = 28;
}
