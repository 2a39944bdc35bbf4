/*
 * Callback interface with a single method that takes no arguments.
 */
package elranix.gs.Listener;

public interface pingListenner {
	public void doneping();
}
