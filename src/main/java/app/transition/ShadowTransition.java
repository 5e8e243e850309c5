/*
 * Variant 0 drives a bounce shader, and every other variant drives an undulating burn-out shader,
 * through six shared float fields. The constructor sets the type and three of the fields; each
 * variant leaves the other three at Java's default 0. applyUniforms casts program to the preset
 * that createProgram chose, so it must run after createProgram.
 */
package app.transition;

import android.opengl.GLES20;

import app.render.PresetD;
import app.render.UndulatingBurnOutPreset;

import app.transition.shaders.BounceShader;
import app.transition.shaders.UndulatingBurnOutTransition;

@SuppressWarnings({"unused", "SameParameterValue"})
public final class ShadowTransition extends Transition2 {
    public final int variant;

    public float alpha;
    public float shadowHeight;
    public float bounces;

    public float colorRed;
    public float colorGreen;
    public float colorBlue;

    public ShadowTransition(int variant) {
        // Every variant except 1, not only 0, gets type 3 and the bounce values.
        super(ShadowTransition.class.getSimpleName(), variant != 1 ? 3 : 56);
        this.variant = variant;
        if (variant != 1){
            alpha = 0.6f;
            shadowHeight = 0.075f;
            bounces = 3f;
        }else{
            colorRed = 0.5F;
            colorGreen = 0.5F;
            colorBlue = 0.03F;
        }
    }

    @Override
    public void createProgram() {
        program = switch (variant) {
            case 0 -> new PresetD();
            default -> new UndulatingBurnOutPreset();
        };
    }

    @Override
    public void applyUniforms() {
        switch (variant){
            case 0 -> {
                // shadow_colour packs the color fields with alpha, so variant 0 sends (0, 0, 0,
                // 0.6), then shadow_height 0.075 and 3 bounces.
                GLES20.glUseProgram(((PresetD) program).programId);
                ((BounceShader) ((PresetD) program).shader).setVec4("shadow_colour", colorRed, colorGreen, colorBlue, alpha);
                GLES20.glUseProgram(((PresetD) program).programId);
                ((BounceShader) ((PresetD) program).shader).setFloat("shadow_height", shadowHeight);
                GLES20.glUseProgram(((PresetD) program).programId);
                ((BounceShader) ((PresetD) program).shader).setFloat("bounces", bounces);
            } default -> {
                // The fields are reused here: colorRed and colorGreen give center (0.5, 0.5),
                // colorBlue gives smoothness 0.03, and alpha, shadowHeight and bounces give the
                // RGB color, which is (0, 0, 0) for variant 1.
                GLES20.glUseProgram(((UndulatingBurnOutPreset) program).programId);
                ((UndulatingBurnOutTransition) ((UndulatingBurnOutPreset) program).shader).setVec2("center", colorRed, colorGreen);
                GLES20.glUseProgram(((UndulatingBurnOutPreset) program).programId);
                ((UndulatingBurnOutTransition) ((UndulatingBurnOutPreset) program).shader).setFloat("smoothness", colorBlue);
                GLES20.glUseProgram(((UndulatingBurnOutPreset) program).programId);
                ((UndulatingBurnOutTransition) ((UndulatingBurnOutPreset) program).shader).setColor(alpha, shadowHeight, bounces, "color");
            }
        }
    }
}
