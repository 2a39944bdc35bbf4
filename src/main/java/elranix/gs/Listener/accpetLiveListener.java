/*
 * Callback interface whose single method receives a String message.
 */
package elranix.gs.Listener;

public interface accpetLiveListener {
	public void doneAcceptLive(String message);
}
