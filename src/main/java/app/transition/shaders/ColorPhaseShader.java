/*
 * Builds the color-phase transition from the shared main fragment shader plus its effect file,
 * adding fromStep and toStep to the base uniforms before validating.
 */
package app.transition.shaders;

public final class ColorPhaseShader extends ShaderTransition {
    public ColorPhaseShader() {
        String[] strArr = {"transitions/TransitionMainFragmentShader.glsl", "transitions/colorphase.glsl"};
        loadShaders(strArr, 35632);
    }

    @Override
    public void registerUniforms(int i) {
        super.registerUniforms(i);
        registerUniform("fromStep");
        registerUniform("toStep");
        validateProgram(i);
    }
}
