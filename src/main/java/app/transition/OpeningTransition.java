/*
 * Uses a PresetI program with type 11. Once createProgram has run, applyUniforms sets smoothness
 * to 0.3 and the integer opening uniform to 1.
 */
package app.transition;

import android.opengl.GLES20;

import java.util.Map;

import app.render.PresetI;

import app.transition.shaders.CircleOpenShader;
import app.transition.shaders.ShaderState;

public final class OpeningTransition extends Transition2 {
    public OpeningTransition() {
        super(OpeningTransition.class.getSimpleName(), 11);
    }

    @Override
    public void createProgram() {
        program = new PresetI();
    }

    @Override
    public void applyUniforms() {
        GLES20.glUseProgram(((PresetI) program).programId);
        ((CircleOpenShader) ((PresetI) program).shader).setFloat("smoothness", 0.3f);
        GLES20.glUseProgram(((PresetI) program).programId);
        // The opening handle is read from the shader's uniforms map; if that key were absent, get
        // would return null and reading handle would throw.
        GLES20.glUniform1i(
                ((ShaderState) ((Map<?, ?>) ((CircleOpenShader) ((PresetI) program).shader).uniforms)
                        .get("opening")).handle,
                1);
    }
}
