/*
 * Callback interface whose single method receives a name, an int score and a message.
 */
package elranix.gs.Listener;

public interface notificationthachdauListenner {
	public void donenotificationthachdau(String name, int score, String message);
}
