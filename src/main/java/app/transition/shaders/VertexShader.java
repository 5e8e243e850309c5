/*
 * Loads TransitionMainVertexShader.glsl as a GL_VERTEX_SHADER; unlike ShaderTransition it
 * registers no uniform names.
 */
package app.transition.shaders;

import android.opengl.GLES20;

import app.media.AudioTranscodeConfig;

public final class VertexShader extends AudioTranscodeConfig {

    /**
     * Both handles default to 0; this class never assigns them.
     */
    public int positionHandle;
    public int texCoordHandle;

    public VertexShader() {
        String[] fileNames = new String[]{"transitions/TransitionMainVertexShader.glsl"};
        loadShaders(fileNames, GLES20.GL_VERTEX_SHADER);
    }

}
