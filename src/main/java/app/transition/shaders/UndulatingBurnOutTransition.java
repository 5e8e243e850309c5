/*
 * Undulating burn-out transition: combines the shared main fragment shader with
 * undulatingBurnOut.glsl and appends smoothness, center and color to the inherited uniforms before
 * locating them.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class UndulatingBurnOutTransition extends ShaderTransition {

    public UndulatingBurnOutTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/undulatingBurnOut.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("smoothness");
        addUniform("center");
        addUniform("color");
        locateUniforms(program);
    }

}
