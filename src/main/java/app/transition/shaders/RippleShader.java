/*
 * Builds the ripple transition from the shared main fragment shader plus its effect file, adding
 * amplitude and speed to the base uniforms before validating.
 */
package app.transition.shaders;

public final class RippleShader extends ShaderTransition {
    public RippleShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/ripple.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("amplitude");
        registerUniform("speed");
        validateProgram(i);
    }
}
