/*
 * Builds the circle-crop transition from the shared main fragment shader plus its effect file,
 * adding bgcolor to the base uniforms before validating.
 */
package app.transition.shaders;

public final class CircleCropShader extends ShaderTransition {
    public CircleCropShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/CircleCrop.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("bgcolor");
        validateProgram(i);
    }
}
