/*
 * Callback interface whose single method receives an int iddata value.
 */
package elranix.gs.Listener;

public interface successconnectListenner {
	public void doneconnect(int iddata);
}
