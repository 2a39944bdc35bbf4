/*
 * Callback interface with one method, doneActionMap, receiving a single int.
 */
package elranix.gs.game.Listener;

public interface actionMapListener {
	public void doneActionMap(int m);
}
