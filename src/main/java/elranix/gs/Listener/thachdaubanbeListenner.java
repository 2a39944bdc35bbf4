/*
 * Callback interface whose single method receives name and data strings.
 */
package elranix.gs.Listener;

public interface thachdaubanbeListenner {
	public void donethachdaubanbe(String name, String data);
}
