/*
 * Builds the polar-function transition from the shared main fragment shader plus its effect file,
 * adding segments to the base uniforms before validating.
 */
package app.transition.shaders;

public final class PolarFunctionShader extends ShaderTransition {
    public PolarFunctionShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/polar_function.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("segments");
        validateProgram(i);
    }
}
