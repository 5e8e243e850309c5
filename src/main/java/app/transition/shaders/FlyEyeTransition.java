/*
 * Fly-eye transition: the shared main fragment shader joined with flyeye.glsl; size, zoom and
 * colorSeparation are registered after the inherited uniforms, and locating happens once at the
 * end.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class FlyEyeTransition  extends ShaderTransition {
    public FlyEyeTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/flyeye.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("size");
        addUniform("zoom");
        addUniform("colorSeparation");
        locateUniforms(program);
    }
}
