/*
 * Builds the cross-zoom transition from the shared main fragment shader plus its effect file,
 * adding strength to the base uniforms before validating.
 */
package app.transition.shaders;

public final class CrossZoomShader extends ShaderTransition {
    public CrossZoomShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/CrossZoom.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("strength");
        validateProgram(i);
    }
}
