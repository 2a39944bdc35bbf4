/*
 * Callback interface whose single method receives the current data as a String.
 */
package elranix.gs.Listener;

public interface savescoremapListener {
	public void doneSaveScoreMap(String currentData);
}
