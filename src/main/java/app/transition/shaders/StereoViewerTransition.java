/*
 * Stereo-viewer transition: loads the shared main fragment shader and StereoViewer.glsl, then
 * registers zoom and corner_radius after the common uniforms and locates them.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class StereoViewerTransition extends ShaderTransition {

    public StereoViewerTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/StereoViewer.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("zoom");
        addUniform("corner_radius");
        locateUniforms(program);
    }

}
