/*
 * Single-method callback interface; implementers supply what callGameScene does.
 */
package evmezo.gs.listener;

public interface CallGameListener {

    public void callGameScene();

}
