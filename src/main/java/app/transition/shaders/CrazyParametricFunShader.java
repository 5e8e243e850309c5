/*
 * Builds the parametric transition from the shared main fragment shader plus its effect file. It
 * registers a, b, amplitude and smoothness after the base uniforms, then validates the program
 * last.
 */
package app.transition.shaders;

public final class CrazyParametricFunShader extends ShaderTransition {
    public CrazyParametricFunShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/CrazyParametricFun.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("a");
        registerUniform("b");
        registerUniform("amplitude");
        registerUniform("smoothness");
        validateProgram(i);
    }
}
