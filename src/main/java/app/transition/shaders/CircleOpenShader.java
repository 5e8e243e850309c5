/*
 * Builds the circle-open transition from the shared main fragment shader plus its effect file,
 * adding smoothness and opening to the base uniforms before validating.
 */
package app.transition.shaders;

public final class CircleOpenShader extends ShaderTransition {
    public CircleOpenShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/circleopen.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("smoothness");
        registerUniform("opening");
        validateProgram(i);
    }
}
