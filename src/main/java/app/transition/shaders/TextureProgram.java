/*
 * Loads the base fragment shader on its own; location stays zero until some caller assigns it.
 */
package app.transition.shaders;

import app.media.AudioTranscodeConfig;

public final class TextureProgram extends AudioTranscodeConfig {
    public int inputTextureLocation;

    public TextureProgram() {
        String[] strArr = {"shaders/BaseFragmentShader.glsl"};
        loadShaders(strArr, 35632);
    }
}
