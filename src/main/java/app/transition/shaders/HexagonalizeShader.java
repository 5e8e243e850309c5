/*
 * Builds the hexagonalize transition from the shared main fragment shader plus its effect file. It
 * adds steps and horizontalHexagons to the base uniforms, then validates.
 */
package app.transition.shaders;

public final class HexagonalizeShader extends ShaderTransition {
    public HexagonalizeShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/hexagonalize.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("steps");
        registerUniform("horizontalHexagons");
        validateProgram(i);
    }
}
