/*
 * Callback interface whose single method receives name, chat and time strings.
 */
package elranix.gs.Listener;

public interface nhantinnhanListenner {
	public void donenhantinnhan(String name, String chat, String time);
}
