/*
 * Doorway transition: the shared main fragment shader plus doorway.glsl, with reflection,
 * perspective and depth uniforms added after the common set and then located together.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class DoorwayTransition extends ShaderTransition {

    public DoorwayTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/doorway.glsl"}, GLES20.GL_FRAGMENT_SHADER);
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
