/*
 * Doom-screen transition: combines the shared main fragment shader with DoomScreenTransition.glsl.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class DoomScreenTransition extends ShaderTransition {

    public DoomScreenTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/DoomScreenTransition.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        // Five effect-specific names follow the inherited ones, and locateUniforms runs only once
        // all of them are added.
        addUniform("bars");
        addUniform("amplitude");
        addUniform("noise");
        addUniform("frequency");
        addUniform("dripScale");
        locateUniforms(program);
    }

}
