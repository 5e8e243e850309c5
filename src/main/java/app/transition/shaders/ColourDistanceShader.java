/*
 * Builds the colour-distance transition from the shared main fragment shader plus its effect file,
 * adding power to the base uniforms before validating.
 */
package app.transition.shaders;

public final class ColourDistanceShader extends ShaderTransition {
    public ColourDistanceShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/ColourDistance.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("power");
        validateProgram(i);
    }
}
