// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	/** True when the axis-aligned scene bounds of both shapes overlap. */
	boolean collidesWith(IShape pOtherShape);
}
