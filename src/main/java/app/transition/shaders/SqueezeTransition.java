/*
 * Squeeze transition: pairs the shared main fragment shader with squeeze.glsl and registers one
 * extra uniform, colorSeparation, before locating all uniforms.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class SqueezeTransition extends ShaderTransition {
    public SqueezeTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/squeeze.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("colorSeparation");
        locateUniforms(program);
    }

}
