/*
 * Builds the luminance-melt transition from the shared main fragment shader plus its effect file.
 * It adds direction, l_threshold and above to the base uniforms before validating.
 */
package app.transition.shaders;

public final class LuminanceMeltShader extends ShaderTransition {
    public LuminanceMeltShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/luminance_melt.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("direction");
        registerUniform("l_threshold");
        registerUniform("above");
        validateProgram(i);
    }
}
