/*
 * Builds the cube transition from the shared main fragment shader plus its effect file. It adds
 * persp, unzoom, reflection and floating to the base uniforms, then validates the program.
 */
package app.transition.shaders;

public final class CubeShader extends ShaderTransition {
    public CubeShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/cube.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("persp");
        registerUniform("unzoom");
        registerUniform("reflection");
        registerUniform("floating");
        validateProgram(i);
    }
}
