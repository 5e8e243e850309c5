/*
 * Builds the window-slice transition from the shared main fragment shader and its effect file,
 * keeping the count and smoothness uniform locations in fields.
 */
package app.transition.shaders;

import android.opengl.GLES20;

public final class WindowSliceShader extends ShaderTransition {
    /**
     * These hold glGetUniformLocation results, which are -1 when the program has no active uniform
     * of that name.
     */
    public int countLocation;
    public int smoothnessLocation;

    public WindowSliceShader() {
        loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/windowslice.glsl"}, 35632);
    }

    @Override
    public void registerUniforms(int program) {
        super.registerUniforms(program);
        this.countLocation = GLES20.glGetUniformLocation(program, "count");
        this.smoothnessLocation = GLES20.glGetUniformLocation(program, "smoothness");
        validateProgram(program);
    }
}
