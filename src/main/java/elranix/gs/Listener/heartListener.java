/*
 * Callback interface whose single method receives one int value.
 */
package elranix.gs.Listener;

public interface heartListener {
	public void doneHeart(int value);
}
