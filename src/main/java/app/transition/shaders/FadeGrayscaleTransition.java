/*
 * Fade-grayscale transition: pairs the shared main fragment shader with fadegrayscale.glsl and
 * adds a single intensity uniform after the common ones before locating them.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class FadeGrayscaleTransition extends ShaderTransition {

    public FadeGrayscaleTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/fadegrayscale.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("intensity");
        locateUniforms(program);
    }

}
