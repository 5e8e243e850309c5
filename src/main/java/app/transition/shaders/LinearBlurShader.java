/*
 * Builds the linear-blur transition from the shared main fragment shader plus its effect file. It
 * registers intensity and passes after the base uniforms, then validates.
 */
package app.transition.shaders;

public final class LinearBlurShader extends ShaderTransition {
    public LinearBlurShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/LinearBlur.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("intensity");
        registerUniform("passes");
        validateProgram(i);
    }
}
