/*
 * Wind transition: pairs the shared main fragment shader with wind.glsl and adds one size uniform
 * to the common names before locating them.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class WindTransition extends ShaderTransition {

    public WindTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/wind.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("size");
        locateUniforms(program);
    }

}
