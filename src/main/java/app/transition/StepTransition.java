/*
 * Variant 0 sends eight shared floats to a color-phase shader as two vec4 steps. Every other
 * variant sends them to a rotate-scale-fade shader as center, rotations, scale and back color. The
 * constructor sets type and fields, and applyUniforms casts program to the preset that
 * createProgram chose, so it must run afterwards.
 */
package app.transition;

import android.opengl.GLES20;

import app.render.PresetL;
import app.render.PresetO0;

import app.transition.shaders.ColorPhaseShader;
import app.transition.shaders.RotateScaleFadeShader;

@SuppressWarnings({"unused", "SameParameterValue"})
public final class StepTransition extends Transition2 {
    public final int variant;

    public float paramA;
    public final float paramB;
    public final float paramC;
    public float paramD;
    public final float paramE;
    public final float paramF;
    public final float paramG;
    public final float paramH;

    public StepTransition(int variant) {
        // Only variant 1 gets type 49 and the rotate-scale-fade values; 0 and any other value get
        // type 12.
        super(StepTransition.class.getSimpleName(), variant != 1 ? 12 : 49);
        this.variant = variant;
        // paramA and paramD cannot be final because this branch never assigns them. They stay 0,
        // so fromStep becomes (0, 0.2, 0.4, 0).
        if (variant != 1) {
            paramB = 0.2f; // from step
            paramC = 0.4f; // from step
            paramE = 0.6f; // to step
            paramF = 0.8f; // to step
            paramG = 1.0f; // to step
            paramH = 1f; // to step
        } else {
            paramA = 0.5f;
            paramB = 0.5f;
            paramC = 1.0f; // rotations
            paramD = 8.0f; // scale
            paramE = 0.15f; // backColor.r
            paramF = 0.15f; // backColor.g
            paramG = 0.15f; // backColor.b
            paramH = 1.0f;
        }
    }

    @Override
    public void createProgram() {
        program = switch (variant) {
            case 0 -> new PresetL();
            default -> new PresetO0();
        };
    }

    @Override
    public void applyUniforms() {
        switch (variant) {
            case 0 -> {
                // Variant 0 then sends toStep (0.6, 0.8, 1.0, 1.0).
                GLES20.glUseProgram(((PresetL) program).programId);
                ((ColorPhaseShader) ((PresetL) program).shader).setVec4("fromStep", paramA, paramB, paramC, paramD);
                GLES20.glUseProgram(((PresetL) program).programId);
                ((ColorPhaseShader) ((PresetL) program).shader).setVec4("toStep", paramE, paramF, paramG, paramH);
            }
            default -> {
                // Variant 1 sends center (0.5, 0.5), one rotation, scale 8 and backColor (0.15,
                // 0.15, 0.15, 1.0).
                GLES20.glUseProgram(((PresetO0) program).programId);
                ((RotateScaleFadeShader) ((PresetO0) program).shader).setVec2("center", paramA, paramB);
                GLES20.glUseProgram(((PresetO0) program).programId);
                ((RotateScaleFadeShader) ((PresetO0) program).shader).setFloat("rotations", paramC);
                GLES20.glUseProgram(((PresetO0) program).programId);
                ((RotateScaleFadeShader) ((PresetO0) program).shader).setFloat("scale", paramD);
                GLES20.glUseProgram(((PresetO0) program).programId);
                ((RotateScaleFadeShader) ((PresetO0) program).shader).setVec4("backColor", paramE, paramF, paramG, paramH);
            }
        }
    }
}
