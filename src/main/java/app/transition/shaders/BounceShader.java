/*
 * Builds the bounce transition from the shared main fragment shader plus its effect file. It adds
 * shadow_colour, shadow_height and bounces to the base uniforms before validating.
 */
package app.transition.shaders;

public final class BounceShader extends ShaderTransition {
    public BounceShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/Bounce.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("shadow_colour");
        registerUniform("shadow_height");
        registerUniform("bounces");
        validateProgram(i);
    }
}
