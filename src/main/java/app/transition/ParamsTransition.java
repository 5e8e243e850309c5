/*
 * Sets up one of nine transitions that each take up to three floats, paramA to paramC, and writes
 * them into a preset shader's uniforms. The int constructor fills the floats and the type per
 * variant, while the two-float constructor builds the direction-wipe case with a direction chosen
 * by the caller. createProgram creates the preset, and applyUniforms casts program to that same
 * preset, so it must run afterwards. The switches do not line up one to one: variant 2 has its own
 * arm only in createProgram and applyUniforms, and the int constructor and typeFor treat it as
 * default.
 */
package app.transition;

import android.opengl.GLES20;

import app.render.PresetB0;
import app.render.PresetG;
import app.render.PresetG0;
import app.render.PresetF;
import app.render.PresetK0;
import app.render.DirectionalWipePreset;
import app.render.SwapPreset;
import app.render.DoorwayPreset;
import app.render.FlyEyePreset;

import app.transition.shaders.DirectionalWipeTransition;
import app.transition.shaders.DoorwayTransition;
import app.transition.shaders.FlyEyeTransition;
import app.transition.shaders.KaleidoscopeShader;
import app.transition.shaders.BurnShader;
import app.transition.shaders.ButterflyWaveScrawlerShader;
import app.transition.shaders.PerlinShader;
import app.transition.shaders.PolkaDotsCurtainShader;
import app.transition.shaders.SwapTransition;

@SuppressWarnings({"unused", "SameParameterValue"})
public final class ParamsTransition extends Transition2 {
    public final int variant;
    // paramA and paramB cannot be final, because the two-float constructor assigns them twice.
    // Variant 7 never sets paramB, so it stays 0.
    public float paramA;
    public float paramB;
    public final float paramC;

    public ParamsTransition(int variant) {
        super(ParamsTransition.class.getSimpleName(), typeFor(variant));
        this.variant = variant;
        // Any variant without an arm, including 0 and 2, gets (0.9, 0.4, 0.2).
        switch (variant) {
            case 8 -> {
                paramA = 0.4F;
                paramB = 0.2F;
                paramC = 3f;
            }
            // paramB is left at 0, so the polka-dot center becomes (0, 0) with 20 dots.
            case 7 -> {
                paramA = 20.0F;
                paramC = 0.0F;
            }
            case 6 -> {
                paramA = 4f;
                paramB = 0.01F;
                paramC = 12.9898F;
            }
            case 5 -> {
                paramA = 1.0F;
                paramB = 1.0F;
                paramC = 1.0F;
            }
            case 4 -> {
                paramA = 0.04F;
                paramB = 50.0F;
                paramC = 0.3F;
            }
            case 3 -> {
                paramA = 0.4F;
                paramB = 0.4F;
                paramC = 3.0F;
            }
            case 1 -> {
                paramA = 1.0F;
                paramB = 30.0F;
                paramC = 0.3F;
            }
            default -> {
                paramA = 0.9F;
                paramB = 0.4F;
                paramC = 0.2F;
            }
        }
    }

    // Fixes variant 2 and type 21, whereas ParamsTransition(2) would get type 6 and the default
    // (0.9, 0.4, 0.2). Only paramC's 0.5 survives, as the direction-wipe smoothness.
    public ParamsTransition(float paramA, float paramB) {
        super(ParamsTransition.class.getSimpleName(), 21);
        variant = 2;
        this.paramA = 1.0F;
        this.paramB = -1.0F;
        paramC = 0.5F;

        this.paramA = paramA;
        this.paramB = paramB;
    }

    // Variants 0 and 2 and any unknown value map to 6.
    private static int typeFor(int variant) {
        return switch (variant) {
            case 8 -> 54;
            case 7 -> 45;
            case 6 -> 41;
            case 5 -> 35;
            case 4 -> 29;
            case 3 -> 23;
            case 1 -> 7;
            default -> 6;
        };
    }

    @Override
    public boolean isValid() {
        // Only variant 0, whose three floats become the burn color, is range-checked: each of
        // paramA to paramC must lie in 0 to 1 inclusive. The constructor's (0.9, 0.4, 0.2) passes.
        return switch (variant) {
            case 0 -> paramA >= 0.0F && paramA <= 1.0F && paramB >= 0.0F && paramB <= 1.0F && paramC >= 0.0F && paramC <= 1.0F;
            default -> true;
        };
    }

    @Override
    public void createProgram() {
        // Variant 8 has no arm and falls to SwapPreset, as does any unknown value. applyUniforms
        // makes the same choice.
        program = switch (variant) {
            case 7 -> new PresetK0();
            case 6 -> new PresetG0();
            case 5 -> new PresetB0();
            case 4 -> new FlyEyePreset();
            case 3 -> new DoorwayPreset();
            case 2 -> new DirectionalWipePreset();
            case 1 -> new PresetG();
            case 0 -> new PresetF();
            default -> new SwapPreset();
        };
    }

    @Override
    public void applyUniforms() {
        // Most setters are preceded by glUseProgram, since glUniform* writes into the currently
        // bound program.
        switch (variant) {
            case 7 -> {
                // dots takes paramA (20), and center takes the pair paramB, paramC.
                GLES20.glUseProgram(((PresetK0) program).programId);
                ((PolkaDotsCurtainShader) ((PresetK0) program).shader).setFloat("dots", paramA);
                GLES20.glUseProgram(((PresetK0) program).programId);
                ((PolkaDotsCurtainShader) ((PresetK0) program).shader).setVec2("center", paramB, paramC);
            }
            case 6 -> {
                // Variant 6 sends scale 4, smoothness 0.01 and seed 12.9898.
                GLES20.glUseProgram((((PresetG0) program).programId));
                ((PerlinShader) ((PresetG0) program).shader).setFloat("scale", paramA);
                GLES20.glUseProgram((((PresetG0) program).programId));
                ((PerlinShader) ((PresetG0) program).shader).setFloat("smoothness", paramB);
                GLES20.glUseProgram((((PresetG0) program).programId));
                ((PerlinShader) ((PresetG0) program).shader).setFloat("seed", paramC);
            }
            // Here paramA feeds speed and paramB feeds angle, unlike the A, B, C order of every
            // other arm; variant 5 sets all three to 1.0.
            case 5 -> {
                ((KaleidoscopeShader) ((PresetB0) program).shader).setFloat("angle", paramB);
                ((KaleidoscopeShader) ((PresetB0) program).shader).setFloat("power", paramC);
                ((KaleidoscopeShader) ((PresetB0) program).shader).setFloat("speed", paramA);
            }
            case 4 -> {
                // Variant 4 sends size 0.04, zoom 50 and colorSeparation 0.3.
                GLES20.glUseProgram((((FlyEyePreset) program).programId));
                ((FlyEyeTransition) ((FlyEyePreset) program).shader).setFloat("size", paramA);
                GLES20.glUseProgram((((FlyEyePreset) program).programId));
                ((FlyEyeTransition) ((FlyEyePreset) program).shader).setFloat("zoom", paramB);
                GLES20.glUseProgram((((FlyEyePreset) program).programId));
                ((FlyEyeTransition) ((FlyEyePreset) program).shader).setFloat("colorSeparation", paramC);
            }
            case 3 -> {
                // Variant 3 sends reflection 0.4, perspective 0.4 and depth 3.0.
                GLES20.glUseProgram((((DoorwayPreset) program).programId));
                ((DoorwayTransition) ((DoorwayPreset) program).shader).setFloat("reflection", paramA);
                GLES20.glUseProgram((((DoorwayPreset) program).programId));
                ((DoorwayTransition) ((DoorwayPreset) program).shader).setFloat("perspective", paramB);
                GLES20.glUseProgram((((DoorwayPreset) program).programId));
                ((DoorwayTransition) ((DoorwayPreset) program).shader).setFloat("depth", paramC);
            }
            case 1 -> {
                // Variant 1 sends amplitude 1, waves 30 and colorSeparation 0.3.
                GLES20.glUseProgram((((PresetG) program).programId));
                ((ButterflyWaveScrawlerShader) ((PresetG) program).shader).setFloat("amplitude", paramA);
                GLES20.glUseProgram((((PresetG) program).programId));
                ((ButterflyWaveScrawlerShader) ((PresetG) program).shader).setFloat("waves", paramB);
                GLES20.glUseProgram((((PresetG) program).programId));
                ((ButterflyWaveScrawlerShader) ((PresetG) program).shader).setFloat("colorSeparation", paramC);
            }
            case 0 -> {
                // The three floats become the burn RGB; from the int constructor that is (0.9,
                // 0.4, 0.2).
                GLES20.glUseProgram(((PresetF) program).programId);
                ((BurnShader) ((PresetF) program).shader).setColor(paramA, paramB, paramC, "color");
            }
            case 2 -> {
                // direction comes from paramA and paramB, so ParamsTransition(1, -1) sends
                // direction (1, -1) and smoothness 0.5.
                GLES20.glUseProgram(((DirectionalWipePreset) program).programId);
                ((DirectionalWipeTransition) ((DirectionalWipePreset) program).shader).setVec2("direction", paramA, paramB);
                GLES20.glUseProgram(((DirectionalWipePreset) program).programId);
                ((DirectionalWipeTransition) ((DirectionalWipePreset) program).shader).setFloat("smoothness", paramC);
            }
            default -> {
                // Reached by variant 8, whose (0.4, 0.2, 3.0) becomes reflection, perspective and
                // depth.
                GLES20.glUseProgram((((SwapPreset) program).programId));
                ((SwapTransition) ((SwapPreset) program).shader).setFloat("reflection", paramA);
                GLES20.glUseProgram((((SwapPreset) program).programId));
                ((SwapTransition) ((SwapPreset) program).shader).setFloat("perspective", paramB);
                GLES20.glUseProgram((((SwapPreset) program).programId));
                ((SwapTransition) ((SwapPreset) program).shader).setFloat("depth", paramC);
            }
        }
    }
}
