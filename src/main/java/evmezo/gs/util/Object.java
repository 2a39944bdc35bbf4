/*
 * A plain data holder for one placed map object: start point, end point, id string, angle, and two
 * string arrays from the "idrotate" and "rotate" fields. Inside this package it shadows
 * java.lang.Object.
 */
package evmezo.gs.util;

public class Object {

	int poitX, pointY;
	int poitEndX, pointEndY;
	String id;
	int angle;
	/**
	 * Arrays are kept by reference, so objects built from one JSON entry share the same arrays.
	 */
	String[] idro;
	String[] ro;

	public String[] getIdro() {
		return idro;
	}

	public void setIdro(String[] idro) {
		this.idro = idro;
	}

	public String[] getRo() {
		return ro;
	}

	public void setRo(String[] ro) {
		this.ro = ro;
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int angle) {
		this.angle = angle;
	}

	/**
	 * Leaves the ints at 0 and the id and arrays null until the setters are called.
	 */
	public Object() {

	}

	public int getPoitX() {
		return poitX;
	}

	public void setPoitX(int poitX) {
		this.poitX = poitX;
	}

	public int getPointY() {
		return pointY;
	}

	public void setPointY(int pointY) {
		this.pointY = pointY;
	}

	public int getPoitEndX() {
		return poitEndX;
	}

	public void setPoitEndX(int poitEndX) {
		this.poitEndX = poitEndX;
	}

	public int getPointEndY() {
		return pointEndY;
	}

	public void setPointEndY(int pointEndY) {
		this.pointEndY = pointEndY;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Object(int poitX, int pointY, int poitEndX, int pointEndY,
			String id, int angle, String[] idro, String[] ro) {
		this.poitX = poitX;
		this.pointY = pointY;
		this.poitEndX = poitEndX;
		this.pointEndY = pointEndY;
		this.id = id;
		this.angle = angle;
		this.idro = idro;
		this.ro = ro;
	}

}
