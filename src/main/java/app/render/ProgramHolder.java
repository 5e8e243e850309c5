/*
 * Base of the transition presets: createProgram picks the effect shader, init links it with the
 * shared transition vertex shader, and draw runs it over the viewport.
 */
package app.render;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.gl.GlRenderBase;
import app.media.AudioTranscodeConfig;
import app.transition.Transition2;
import app.transition.shaders.VertexShader;

public abstract class ProgramHolder extends GlRenderBase {
    /**
     * Set by createProgram; init links it and keeps it as shader.
     */
    public AudioTranscodeConfig program;
    public AudioTranscodeConfig shader;
    public VertexShader vertexShader;
    // Clip-space quad as a triangle strip; t grows upwards like the framebuffer textures it reads.
    public final FloatBuffer positionBuffer = createFloatBuffer(new float[]{-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f});
    public final FloatBuffer texCoordBuffer = createFloatBuffer(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f});

    public ProgramHolder() {
        super(2, 0);
    }

    public abstract void createProgram();

    /**
     * Builds and links the program once; it must run on the thread whose GL context draws.
     */
    public final void init() {
        if (programId != 0) {
            return;
        }
        createProgram();
        shader = program;
        vertexShader = new VertexShader();
        buildProgram(vertexShader.vertexSource, shader.fragmentSource);
        if (programId == 0) {
            return;
        }
        vertexShader.positionHandle = GLES20.glGetAttribLocation(programId, "a_Position");
        vertexShader.texCoordHandle = GLES20.glGetAttribLocation(programId, "a_TextureCoordinates");
        shader.registerUniforms(programId);
    }

    /**
     * Draws the transition from one texture to the other at the transition's progress. Returns
     * false when no program could be linked.
     */
    public final boolean draw(Transition2 transition, int fromTexture, int toTexture, float ratio) {
        if (programId == 0) {
            return false;
        }
        GLES20.glUseProgram(programId);
        bindAttribute(vertexShader.positionHandle, positionBuffer);
        bindAttribute(vertexShader.texCoordHandle, texCoordBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fromTexture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toTexture);
        shader.setInt("u_InputTexture", 0);
        shader.setInt("u_InputTexture2", 1);
        shader.setFloat("progress", transition.progress);
        // Both frames are already fitted to the output, so they share its aspect ratio.
        shader.setFloat("ratio", ratio);
        shader.setFloat("ratio2", ratio);
        transition.applyUniforms();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(vertexShader.positionHandle);
        GLES20.glDisableVertexAttribArray(vertexShader.texCoordHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        return true;
    }
}
