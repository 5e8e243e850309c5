/*
 * Base for the fragment-shader transitions, holding the uniform names they share.
 */
package app.transition.shaders;

import app.media.AudioTranscodeConfig;

public abstract class ShaderTransition extends AudioTranscodeConfig {

    /**
     * Only adds names; every subclass here calls this first, appends its own names, then calls
     * locateUniforms itself.
     */
    public void registerUniforms(int program) {
        addUniform("u_InputTexture");
        addUniform("u_InputTexture2");
        addUniform("progress");
        addUniform("ratio");
        addUniform("ratio2");
    }

}
