/*
 * Creates a PresetJ in createProgram, and once that has run, applyUniforms sets its CircleShader's
 * center to (0.5, 0.5) and backColor to (0.1, 0.1, 0.1).
 */
package app.transition;

import android.opengl.GLES20;

import app.render.PresetJ;

import app.transition.shaders.CircleShader;

public final class CenterBackTransition extends Transition2 {
    public CenterBackTransition() {
        super(CenterBackTransition.class.getSimpleName(), 9);
    }

    @Override
    public void createProgram() {
        program = new PresetJ();
    }

    @Override
    public void applyUniforms() {
        // applyUniforms casts program to PresetJ, so createProgram must run first.
        GLES20.glUseProgram(((PresetJ) program).programId);
        ((CircleShader) ((PresetJ) program).shader).setVec2("center", 0.5F, 0.5F);
        GLES20.glUseProgram(((PresetJ) program).programId);
        ((CircleShader) ((PresetJ) program).shader).setColor(0.1F, 0.1F, 0.1F, "backColor");
    }
}
