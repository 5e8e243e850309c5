/*
 * Builds the morph transition from the shared main fragment shader plus its effect file, adding
 * strength to the base uniforms before validating.
 */
package app.transition.shaders;

public final class MorphShader extends ShaderTransition {
    public MorphShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/morph.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("strength");
        validateProgram(i);
    }
}
