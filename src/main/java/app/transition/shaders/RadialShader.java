/*
 * Builds the radial transition from the shared main fragment shader plus its effect file, adding
 * smoothness to the base uniforms before validating.
 */
package app.transition.shaders;

public final class RadialShader extends ShaderTransition {
    public RadialShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/Radial.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("smoothness");
        validateProgram(i);
    }
}
