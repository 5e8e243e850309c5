/*
 * Builds the pixelize transition from the shared main fragment shader plus its effect file, adding
 * squaresMin and step to the base uniforms before validating.
 */
package app.transition.shaders;

public final class PixelizeShader extends ShaderTransition {
    public PixelizeShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/pixelize.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("squaresMin");
        registerUniform("step");
        validateProgram(i);
    }
}
