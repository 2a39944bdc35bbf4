/*
 * Callback interface whose single method receives an Exception.
 */
package elranix.gs.Listener;

public interface sessionListener {
	public void exception(Exception e);
}
