/*
 * Directional-warp transition: pairs the shared main fragment shader with directionalwarp.glsl and
 * adds a direction uniform after the common ones, then locates all uniforms.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class DirectionalWarpTransition extends ShaderTransition {

    public DirectionalWarpTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/directionalwarp.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("direction");
        locateUniforms(program);
    }


}
