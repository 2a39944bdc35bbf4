/*
 * Groups a rank with win, draw, close and star counts, each copied directly from the constructor
 * arguments.
 */
package elranix.gs.object;

public class myrank {
	public int rank;
	public int win;
	public int draw;
	public int close;
	public int star;
	public myrank(int rank, int win, int draw, int close,int star) {
		this.rank= rank;
		this.win = win;
		this.draw = draw;
		this.close = close; 
		this.star=star;
	}
}
