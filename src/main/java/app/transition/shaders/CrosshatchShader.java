/*
 * Builds the crosshatch transition from the shared main fragment shader plus its effect file. It
 * adds center, threshold and fadeEdge to the base uniforms before validating.
 */
package app.transition.shaders;

public final class CrosshatchShader extends ShaderTransition {
    public CrosshatchShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/crosshatch.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("center");
        registerUniform("threshold");
        registerUniform("fadeEdge");
        validateProgram(i);
    }
}
