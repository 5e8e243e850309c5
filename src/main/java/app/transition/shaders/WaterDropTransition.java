/*
 * Water-drop transition: the shared main fragment shader plus WaterDrop.glsl, registering
 * amplitude and speed after the common uniforms and locating the full set last.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class WaterDropTransition extends ShaderTransition {

    public WaterDropTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/WaterDrop.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("amplitude");
        addUniform("speed");
        locateUniforms(program);
    }

}
