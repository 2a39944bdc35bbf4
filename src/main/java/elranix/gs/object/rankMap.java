/*
 * Holds a uid, a name and a score; the constructor's name argument fills the capitalized Name
 * field.
 */
package elranix.gs.object;

public class rankMap {
	public String uid;
	public String Name;
	public int score;
	public rankMap(String uid,String name,int score){
		this.uid=uid;
		this.Name=name;
		this.score=score;
	}
}
