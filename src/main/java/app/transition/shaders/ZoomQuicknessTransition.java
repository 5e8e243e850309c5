/*
 * Zoom transition built on SimpleZoom.glsl and the shared main fragment shader, adding a
 * zoom_quickness uniform after the common ones before locating them all.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class ZoomQuicknessTransition extends ShaderTransition {

    public ZoomQuicknessTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/SimpleZoom.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("zoom_quickness");
        locateUniforms(program);
    }

}
