/*
 * Builds the circle transition from the shared main fragment shader plus its effect file, adding
 * center and backColor to the base uniforms before validating.
 */
package app.transition.shaders;

public final class CircleShader extends ShaderTransition {
    public CircleShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/circle.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("center");
        registerUniform("backColor");
        validateProgram(i);
    }
}
