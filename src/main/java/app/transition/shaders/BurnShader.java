/*
 * Builds the burn transition from the shared main fragment shader plus its effect file, adding
 * color to the base uniforms before validating.
 */
package app.transition.shaders;

public final class BurnShader extends ShaderTransition {
    public BurnShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/burn.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("color");
        validateProgram(i);
    }
}
