/*
 * Draws vertex-coloured geometry with a see-through hole: pixels closer to a centre point than a
 * radius get alpha 0, and pixels further out fade in as they get further away. The centre x, y and
 * the radius live in instance fields set by the setters. Each bind sends them to the fragment
 * shader as one vec3 uniform. link binds attribute slots 0 and 1, then stores the uniform
 * locations in static fields that bind reads, so link must run before the first bind. getInstance
 * lazily creates a single shared instance.
 */
package evmezo.gs.sprite.shader;

import android.opengl.GLES20;

import com.pritevia.goldminersaga.GameActivity;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.shader.constants.ShaderProgramConstants;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class MinerShader extends ShaderProgram {
    /* Variable names */
    private static final String UNIFORM_DATA 		    	= "u_data";
    /* Shader source */
    public static final String VERTEXSHADER = "uniform mat4 "+ ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX +";\n"+
                "attribute vec4 "+ ShaderProgramConstants.ATTRIBUTE_POSITION +";\n"+
                "attribute vec4 "+ ShaderProgramConstants.ATTRIBUTE_COLOR +";\n"+
            "varying vec4 v_color;\n"+
            "void main() {\n"+
                 "     gl_Position = u_modelViewProjectionMatrix * a_position;\n" +
                " v_color = a_color;\n" +
            "}";
    /**
     * Distance is measured in window pixels from gl_FragCoord and divided by the device value, so
     * the radius is in those scaled units and not pixels. Example with divisor 800, centre
     * (400,400) and radius 0.05: a pixel at (400,480) is 80/800 = 0.1 away, so alpha =
     * (0.1-0.05)/0.05 = 1.0; a pixel at (400,460) gives 0.075 and alpha 0.5.
     */
    public static final String FRAGMENTSHADER =  "precision highp float;\n" +
            "varying vec4 v_color;\n" +
            "uniform vec3 u_data;\n" +
            "void main() {\n" +
            "vec4 color = v_color;\n" +
            "vec3 data = u_data;\n" +
            "float xSquared = pow((data.x - gl_FragCoord.x)/"+ GameActivity.withDevice+".0, 2.0);\n" +
            "float ySquared = pow((data.y - gl_FragCoord.y)/"+GameActivity.withDevice+".0, 2.0);\n" +
            "float distance = sqrt(xSquared + ySquared);\n" +
            "float radius = data.z;\n" +
            "if (distance < radius) \n" +
            "color.w = 0.0;\n" +
            "else \n" +
            "color.w = (distance-radius)/radius;\n" +
            "       gl_FragColor = color;\n" +
            "}";
    /**
     * Created by getInstance on first call; every later call returns the same object.
     */
    private static MinerShader INSTANCE;

    /**
     * The setters only store values; they reach the GPU at the next bind, so set them before the
     * entity is drawn.
     */
    public void setxValue(float value){
        xValue = value;
    }
    public void setyValue(float value){
        yValue = value;
    }
    public void setRadius(float ra) { radius = ra; };
    private float xValue;
    private float yValue;
    /**
     * Compared against the scaled distance, so it shares the units of the device divisor rather
     * than pixels.
     */
    float radius;
    public MinerShader() {
        super(VERTEXSHADER, FRAGMENTSHADER);
    }
    /*
        Returns the shared instance of this shader,
        creating it if not already created.
    */
    public static MinerShader getInstance() {
        if (INSTANCE==null) {
            INSTANCE = new MinerShader();
        }
        return INSTANCE;
    }

    /*
        Binds the attribute locations before linking,
        then looks up the uniform locations.
    */
    @Override
    protected void link(GLState pGLState) throws ShaderProgramLinkException {
        // Attribute bindings only take effect at link time in OpenGL ES 2.0, so they must come
        // before super.link; position goes to slot 0 and colour to slot 1.
        GLES20.glBindAttribLocation(mProgramID,0,ShaderProgramConstants.ATTRIBUTE_POSITION);
        GLES20.glBindAttribLocation(mProgramID,1,ShaderProgramConstants.ATTRIBUTE_COLOR);

        super.link(pGLState);
        // Uniform locations exist only after a successful link, which is why these lookups follow
        // super.link.
        sUniformModelViewPositionMatrixLocation = super.getUniformLocation(ShaderProgramConstants.UNIFORM_MODELVIEWPROJECTIONMATRIX);
        sUniformData = super.getUniformLocation(UNIFORM_DATA);

    }

    /*
        Makes the shader active and ready to be drawn with.
    */
    @Override
    public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) {
        // Disables attribute array 3 while this program draws; unbind turns it back on, so every
        // bind must be paired with an unbind.
        GLES20.glDisableVertexAttribArray(3);
        super.bind(pGLState, pVertexBufferObjectAttributes);
        // The model-view-projection matrix is read from GLState on every bind, so each entity
        // drawn gets its current transform.
        GLES20.glUniformMatrix4fv(sUniformModelViewPositionMatrixLocation, 1, false, pGLState.getModelViewProjectionGLMatrix(), 0);
        // Send the circle's center and radius to the shader
        GLES20.glUniform3f(sUniformData,xValue,yValue,radius);


    }

    @Override
    public void unbind(final GLState pGLState) {
        // Re-enables the array disabled in bind before the base class finishes unbinding.
        GLES20.glEnableVertexAttribArray(3);
        super.unbind(pGLState);
    }

    /* Reference to where this uniform is in the shader */
    public static int sUniformModelViewPositionMatrixLocation = -1;
    public static int sUniformData = -1;

}
