// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity implements IShape {
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private ShaderProgram mShaderProgram;

	public Shape(final float pX, final float pY, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public ShaderProgram getShaderProgram() {
		return this.mShaderProgram;
	}

	/** Only kept; nothing is linked or bound. */
	public void setShaderProgram(final ShaderProgram pShaderProgram) {
		this.mShaderProgram = pShaderProgram;
	}

	/** {minX, minY, maxX, maxY} of the shape in scene coordinates. */
	protected abstract float[] getSceneBounds();

	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		if (!(pOtherShape instanceof Shape)) {
			return false;
		}
		final float[] a = this.getSceneBounds();
		final float[] b = ((Shape) pOtherShape).getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Grows pBounds ({minX, minY, maxX, maxY}) to include the local point converted to scene coordinates. */
	protected void includeInSceneBounds(final float[] pBounds, final float pLocalX, final float pLocalY) {
		final float[] scene = this.convertLocalToSceneCoordinates(pLocalX, pLocalY);
		pBounds[0] = Math.min(pBounds[0], scene[0]);
		pBounds[1] = Math.min(pBounds[1], scene[1]);
		pBounds[2] = Math.max(pBounds[2], scene[0]);
		pBounds[3] = Math.max(pBounds[3], scene[1]);
	}

	protected static float[] emptyBounds() {
		return new float[] { Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY };
	}
}
