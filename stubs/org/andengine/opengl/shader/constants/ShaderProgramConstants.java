// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.shader.constants;

/** Names the game's shader sources use for the standard uniform and attributes. */
public final class ShaderProgramConstants {
	public static final String UNIFORM_MODELVIEWPROJECTIONMATRIX = "u_modelViewProjectionMatrix";
	public static final String ATTRIBUTE_POSITION = "a_position";
	public static final String ATTRIBUTE_COLOR = "a_color";

	private ShaderProgramConstants() {
	}
}
