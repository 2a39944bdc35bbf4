/*
 * Callback interface with a done method (username, int) and a String-error method.
 */
package elranix.gs.Listener;

public interface huytrandauListenner {
	public void donehuytrandau(String username, int mapremove);

	public void exceptionhuytrandau(String message);
}
