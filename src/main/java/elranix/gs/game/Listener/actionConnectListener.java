/*
 * Callback interface whose single method, doneConnect, takes no arguments.
 */
package elranix.gs.game.Listener;

public interface actionConnectListener {
	public void doneConnect();
}
