/*
 * Directional transition: loads the shared main fragment shader followed by Directional.glsl, and
 * registers a direction uniform after the five common ones before locating them.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class DirectionalTransition extends ShaderTransition {
    public DirectionalTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/Directional.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("direction");
        locateUniforms(program);
    }

}
