/*
 * Pairs a uid with a map ID, both set by the constructor and left public.
 */
package elranix.gs.object;

public class mapfriend {
	public int mapid;
	public String uid;
	public mapfriend(String uid,int mapid){
		this.uid=uid;
		this.mapid=mapid;
	}
}
