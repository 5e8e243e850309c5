/*
 * Builds the butterfly-wave transition from the shared main fragment shader plus its effect file.
 * It adds amplitude, waves and colorSeparation to the base uniforms, then validates.
 */
package app.transition.shaders;

public final class ButterflyWaveScrawlerShader extends ShaderTransition {
    public ButterflyWaveScrawlerShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/ButterflyWaveScrawler.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("amplitude");
        registerUniform("waves");
        registerUniform("colorSeparation");
        validateProgram(i);
    }
}
