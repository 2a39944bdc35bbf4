/*
 * Holds the star count for one map ID; both fields stay public and mutable.
 */
package elranix.gs.object;

public class maps {
	public int mapid;
	public int star;
	public maps(int mapid, int star) {
		this.mapid = mapid;
		this.star = star;
	}
}
