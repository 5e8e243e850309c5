/*
 * Turns one integer variant into a transition type, four fixed floats and one of five shader
 * programs, then writes those floats into the chosen shader's uniforms. The constructor fills
 * paramA to paramD and the type from parallel switches, and createProgram picks the preset.
 * applyUniforms must come after createProgram because every arm casts program to the preset made
 * for the same variant. Variants 1 to 4 each have their own values; 0 and any other value share
 * the default values (0, 0, 0, 1).
 */
package app.transition;

import android.opengl.GLES20;

import app.render.PresetH;
import app.render.PresetM;
import app.render.PresetN;
import app.render.PresetP;
import app.render.FadeColorPreset;

import app.transition.shaders.FadeColorTransition;
import app.transition.shaders.CircleCropShader;
import app.transition.shaders.CrazyParametricFunShader;
import app.transition.shaders.CrosshatchShader;
import app.transition.shaders.CubeShader;

@SuppressWarnings({"unused", "SameParameterValue"})
public final class ColorTransition extends Transition2 {
    public final float paramA;
    public final float paramB;
    public final float paramC;
    public final float paramD;
    // Picks the arm in all three switches. The arms of createProgram and applyUniforms match one
    // to one, so the cast in applyUniforms always meets the preset createProgram built.
    public final int variant;

    public ColorTransition(int variant) {
        super(ColorTransition.class.getSimpleName(), typeFor(variant));
        this.variant = variant;
        // Variant 0 and unknown values fall to the default arm, so ColorTransition(7) gets (0, 0,
        // 0, 1) and type 10.
        switch (variant) {
            case 3 -> {
                paramA = 0.7F;
                paramB = 0.3F;
                paramC = 0.4F;
                paramD = 3.0F;
            }
            case 2 -> {
                paramA = 0.5F;
                paramB = 0.5F;
                paramC = 3.0F;
                paramD = 0.1F;
            }
            case 1 -> {
                paramA = 4.0F;
                paramB = 1.0F;
                paramC = 120.0F;
                paramD = 0.1F;
            }
            case 4 -> {
                paramA = 0.0F;
                paramB = 0.0F;
                paramC = 0.0F;
                paramD = 0.4F;
            }
            default -> {
                paramA = 0.0F;
                paramB = 0.0F;
                paramC = 0.0F;
                paramD = 1.0F;
            }
        }
    }

    // Static because it runs inside the super call, before any field exists; variant 0 and unknown
    // values give 10.
    private static int typeFor(int variant) {
        return switch (variant) {
            case 3 -> 18;
            case 2 -> 15;
            case 1 -> 14;
            case 4 -> 27;
            default -> 10;
        };
    }

    @Override
    public void createProgram() {
        // Variant 4 and unknown values both get FadeColorPreset; only variant 0 gets PresetH.
        program = switch (variant) {
            case 3 -> new PresetP();
            case 2 -> new PresetN();
            case 1 -> new PresetM();
            case 0 -> new PresetH();
            default -> new FadeColorPreset();
        };
    }

    @Override
    public void applyUniforms() {
        switch (variant) {
            case 3 -> {
                // glUniform* calls write into the program bound by glUseProgram, so the cube
                // program is bound before each setter; variant 3 sends persp 0.7, unzoom 0.3,
                // reflection 0.4 and floating 3.0.
                GLES20.glUseProgram(((PresetP) program).programId);
                ((CubeShader) ((PresetP) program).shader).setFloat("persp", paramA);
                GLES20.glUseProgram(((PresetP) program).programId);
                ((CubeShader) ((PresetP) program).shader).setFloat("unzoom", paramB);
                GLES20.glUseProgram(((PresetP) program).programId);
                ((CubeShader) ((PresetP) program).shader).setFloat("reflection", paramC);
                GLES20.glUseProgram(((PresetP) program).programId);
                ((CubeShader) ((PresetP) program).shader).setFloat("floating", paramD);
            }
            case 2 -> {
                // center takes paramA and paramB, giving (0.5, 0.5), then threshold 3.0 and
                // fadeEdge 0.1.
                GLES20.glUseProgram(((PresetN) program).programId);
                ((CrosshatchShader) ((PresetN) program).shader).setVec2("center", paramA, paramB);
                GLES20.glUseProgram(((PresetN) program).programId);
                ((CrosshatchShader) ((PresetN) program).shader).setFloat("threshold", paramC);
                GLES20.glUseProgram(((PresetN) program).programId);
                ((CrosshatchShader) ((PresetN) program).shader).setFloat("fadeEdge", paramD);
            }
            // Sends a 4, b 1, amplitude 120 and smoothness 0.1 to the parametric shader.
            case 1 -> {
                ((CrazyParametricFunShader) ((PresetM) program).shader).setFloat("a", paramA);
                ((CrazyParametricFunShader) ((PresetM) program).shader).setFloat("b", paramB);
                ((CrazyParametricFunShader) ((PresetM) program).shader).setFloat("amplitude", paramC);
                ((CrazyParametricFunShader) ((PresetM) program).shader).setFloat("smoothness", paramD);
            }
            case 0 -> {
                // All four floats go into one vec4, so variant 0 sends bgcolor (0, 0, 0, 1).
                GLES20.glUseProgram(((PresetH) program).programId);
                ((CircleCropShader) ((PresetH) program).shader).setVec4("bgcolor", paramA, paramB, paramC, paramD);
            }
            default -> {
                // paramA to paramC form the RGB color and paramD the colorPhase: variant 4 gives
                // black with phase 0.4, and an unknown variant gives black with phase 1.0.
                GLES20.glUseProgram(((FadeColorPreset) program).programId);
                ((FadeColorTransition) ((FadeColorPreset) program).shader).setColor(paramA, paramB, paramC, "color");
                GLES20.glUseProgram(((FadeColorPreset) program).programId);
                ((FadeColorTransition) ((FadeColorPreset) program).shader).setFloat("colorPhase", paramD);
            }
        }
    }
}
