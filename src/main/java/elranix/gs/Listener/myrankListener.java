/*
 * Callback interface whose single method receives a myrank object.
 */
package elranix.gs.Listener;

import elranix.gs.object.myrank;

public interface myrankListener {
	public void donemyrank(myrank rank);
}
