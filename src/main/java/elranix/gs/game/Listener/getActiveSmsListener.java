/*
 * Callback interface with one method, Pay, receiving a single int.
 */
package elranix.gs.game.Listener;

public interface getActiveSmsListener {
	public void Pay(int moneySms);
}
