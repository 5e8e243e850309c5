/*
 * Dreamy-zoom transition: loads the shared main fragment shader with DreamyZoom.glsl and registers
 * rotation and scale uniforms after the common ones, locating them all last.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class DreamyZoomTransition extends ShaderTransition {

    public DreamyZoomTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/DreamyZoom.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("rotation");
        addUniform("scale");
        locateUniforms(program);
    }

}
