/*
 * Loads the model-view vertex shader on its own, passing 35633 where the fragment programs pass
 * 35632. Its five location fields stay zero until assigned.
 */
package app.transition.shaders;

import app.media.AudioTranscodeConfig;

public final class TransformProgram extends AudioTranscodeConfig {
    public int modelMatrixLocation;
    public int positionLocation;
    public int projectionMatrixLocation;
    public int texCoordLocation;
    public int viewMatrixLocation;

    public TransformProgram() {
        String[] strArr = {"shaders/ModelViewVertexShader.glsl"};
        loadShaders(strArr, 35633);
    }
}
