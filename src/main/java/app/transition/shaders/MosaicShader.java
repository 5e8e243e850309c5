/*
 * Builds the mosaic transition from the shared main fragment shader plus its effect file, adding
 * endx and endy to the base uniforms before validating.
 */
package app.transition.shaders;

public final class MosaicShader extends ShaderTransition {
    public MosaicShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/Mosaic.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("endx");
        registerUniform("endy");
        validateProgram(i);
    }
}
