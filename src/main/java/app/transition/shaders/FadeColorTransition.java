/*
 * Fade-color transition: the shared main fragment shader plus fadecolor.glsl; registerUniforms
 * adds color and colorPhase to the inherited names before locating the full set.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class FadeColorTransition extends ShaderTransition {

    public FadeColorTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/fadecolor.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("color");
        addUniform("colorPhase");
        locateUniforms(program);
    }

}
