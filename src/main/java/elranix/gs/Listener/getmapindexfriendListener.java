/*
 * Callback interface delivering a Vector of mapfriend objects in one call.
 */
package elranix.gs.Listener;

import java.util.Vector;

import elranix.gs.object.mapfriend;

public interface getmapindexfriendListener {
	public void donemapindexfriend(Vector<mapfriend> list);
}
