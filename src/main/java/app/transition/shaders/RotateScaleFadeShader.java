/*
 * Builds the rotate-scale-fade transition from the shared main fragment shader plus its effect
 * file. It adds center, rotations, scale and backColor to the base uniforms, then validates the
 * program.
 */
package app.transition.shaders;

public final class RotateScaleFadeShader extends ShaderTransition {
    public RotateScaleFadeShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/rotate_scale_fade.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("center");
        registerUniform("rotations");
        registerUniform("scale");
        registerUniform("backColor");
        validateProgram(i);
    }
}
