/*
 * Builds the pinwheel transition from the shared main fragment shader plus its effect file, adding
 * speed to the base uniforms before validating.
 */
package app.transition.shaders;

public final class PinwheelShader extends ShaderTransition {
    public PinwheelShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/pinwheel.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("speed");
        validateProgram(i);
    }
}
