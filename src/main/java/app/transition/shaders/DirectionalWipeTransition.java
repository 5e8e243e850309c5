/*
 * Directional-wipe transition: pairs the shared main fragment shader with directionalwipe.glsl;
 * registerUniforms appends direction and smoothness to the inherited names, then locates the whole
 * set.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class DirectionalWipeTransition  extends ShaderTransition {

    public DirectionalWipeTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/directionalwipe.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("direction");
        addUniform("smoothness");
        locateUniforms(program);
    }

}
