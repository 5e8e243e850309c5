/*
 * Builds the random-squares transition from the shared main fragment shader plus its effect file,
 * adding smoothness and size to the base uniforms before validating.
 */
package app.transition.shaders;

public final class RandomSquaresShader extends ShaderTransition {
    public RandomSquaresShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/randomsquares.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("smoothness");
        registerUniform("size");
        validateProgram(i);
    }
}
