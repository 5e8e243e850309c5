/*
 * Grid-flip transition: loads the shared main fragment shader followed by GridFlip.glsl.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class GridFlipTransition extends ShaderTransition {

    public GridFlipTransition() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/GridFlip.glsl"}, GLES20.GL_FRAGMENT_SHADER);
    }

    @Override
    public final void registerUniforms(int program) {
        super.registerUniforms(program);

        addUniform("size");
        addUniform("pause");
        addUniform("dividerWidth");
        addUniform("bgcolor");
        addUniform("randomness");
        // Located only after size, pause, dividerWidth, bgcolor and randomness are appended to the
        // five inherited names, ten in all.
        locateUniforms(program);
    }

}
