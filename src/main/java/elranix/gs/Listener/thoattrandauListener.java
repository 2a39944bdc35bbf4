/*
 * Callback interface whose single method receives a String message.
 */
package elranix.gs.Listener;

public interface thoattrandauListener {
	public void donethoattrandau(String message);
}
