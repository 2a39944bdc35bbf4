/*
 * Callback interface whose single method receives an int iddata value.
 */
package elranix.gs.Listener;

public interface logoutListenner {
	public void donelogout(int iddata);
}
