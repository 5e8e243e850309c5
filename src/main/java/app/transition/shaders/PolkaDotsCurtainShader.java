/*
 * Builds the polka-dots curtain transition from the shared main fragment shader plus its effect
 * file, adding dots and center to the base uniforms before validating.
 */
package app.transition.shaders;

public final class PolkaDotsCurtainShader extends ShaderTransition {
    public PolkaDotsCurtainShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/PolkaDotsCurtain.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("dots");
        registerUniform("center");
        validateProgram(i);
    }
}
