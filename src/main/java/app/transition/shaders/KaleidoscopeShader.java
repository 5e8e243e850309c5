/*
 * Builds the kaleidoscope transition from the shared main fragment shader plus its effect file. It
 * registers speed, angle and power after the base uniforms, and validates last.
 */
package app.transition.shaders;

public final class KaleidoscopeShader extends ShaderTransition {
    public KaleidoscopeShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/kaleidoscope.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("speed");
        registerUniform("angle");
        registerUniform("power");
        validateProgram(i);
    }
}
