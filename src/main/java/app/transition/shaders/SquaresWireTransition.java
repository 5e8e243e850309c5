/*
 * Squares-wire transition: shared main fragment shader plus squareswire.glsl, adding squares,
 * direction and smoothness after the inherited uniforms and locating the whole list at the end.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class SquaresWireTransition extends ShaderTransition {
    public SquaresWireTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/squareswire.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("squares");
        addUniform("direction");
        addUniform("smoothness");
        locateUniforms(program);
    }
}
