/*
 * Callback interface whose single method, RunApp, takes no arguments.
 */
package elranix.gs.game.Listener;

public interface loadResourcesListener {
	public void RunApp();
}
