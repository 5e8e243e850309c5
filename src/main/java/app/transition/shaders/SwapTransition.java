/*
 * Swap transition: shared main fragment shader plus swap.glsl, with reflection, perspective and
 * depth uniforms, the same extra names DoorwayTransition registers, located after the common set.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class SwapTransition extends ShaderTransition {

    public SwapTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/swap.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("reflection");
        addUniform("perspective");
        addUniform("depth");
        locateUniforms(program);
    }

}
