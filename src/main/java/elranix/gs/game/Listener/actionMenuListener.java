/*
 * Callback interface with one method, doneActionMenu, receiving a single int.
 */
package elranix.gs.game.Listener;

public interface actionMenuListener {
	public void doneActionMenu(int moneyMap);
}
