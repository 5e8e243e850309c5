/*
 * Builds the Perlin transition from the shared main fragment shader plus its effect file. It adds
 * scale, smoothness and seed to the base uniforms before validating.
 */
package app.transition.shaders;

public final class PerlinShader extends ShaderTransition {
    public PerlinShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/perlin.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("scale");
        registerUniform("smoothness");
        registerUniform("seed");
        validateProgram(i);
    }
}
