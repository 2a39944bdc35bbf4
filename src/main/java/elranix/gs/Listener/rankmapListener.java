/*
 * Callback interface delivering a Vector of rankMap objects in one call.
 */
package elranix.gs.Listener;

import java.util.Vector;

import elranix.gs.object.rankMap;

public interface rankmapListener {
	public void donerankmap(Vector<rankMap> vrank);
}
