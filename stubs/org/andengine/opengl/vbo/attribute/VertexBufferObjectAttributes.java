// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.opengl.vbo.attribute;

/** Passed to ShaderProgram.bind; holds nothing, since no vertex data is made. */
public class VertexBufferObjectAttributes {
}
