package evmezo.gs.util;

/**
 * Toa do cua mot cong tren ban do (file/map.txt).
 */
public class Point {
	private int posX;
	private int posY;

	public Point() {
	}

	public Point(int posX, int posY) {
		this.posX = posX;
		this.posY = posY;
	}

	public int getPosX() {
		return posX;
	}

	public int getPosY() {
		return posY;
	}
}
