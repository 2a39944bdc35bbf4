/*
 * Callback interface whose single method receives a Player object.
 */
package elranix.gs.Listener;

import elranix.gs.object.Player;

public interface loginListener {
	public void doneLogin(Player p);
	
}
