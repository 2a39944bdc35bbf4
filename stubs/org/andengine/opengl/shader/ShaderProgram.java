// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.shader;

import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

/** Holds the shader sources; compiles, links and binds nothing (no GL here). */
public class ShaderProgram {
	protected final String mVertexShaderSource;
	protected final String mFragmentShaderSource;
	/** No GL program is ever created, so this stays 0. */
	protected int mProgramID;
	protected boolean mLinked;
	protected boolean mBound;

	public ShaderProgram(final String pVertexShaderSource, final String pFragmentShaderSource) {
		mVertexShaderSource = pVertexShaderSource;
		mFragmentShaderSource = pFragmentShaderSource;
	}

	protected void link(final GLState pGLState) throws ShaderProgramLinkException {
		mLinked = true;
	}

	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
		mBound = true;
	}

	public void unbind(final GLState pGLState) {
		mBound = false;
	}

	/** No program exists, so every uniform is unknown: -1. */
	public int getUniformLocation(final String pUniformName) {
		return -1;
	}
}
