/*
 * Sets up one of ten transitions that each take a single float. The constructor sets amount,
 * typeFor and nameFor fix the type and name passed to the base class, createProgram picks the
 * preset, and applyUniforms writes amount into the one uniform that preset's shader reads.
 * createProgram and applyUniforms share the same arms, so program is always cast to the preset
 * made for that variant, and createProgram must run first. Variant 0 and unknown values share the
 * amount 90 but not the program: 0 uses PresetB, and unknown values use WindPreset.
 */
package app.transition;

import android.opengl.GLES20;

import app.render.PresetB;
import app.render.PresetE0;
import app.render.PresetH0;
import app.render.PresetK;
import app.render.PresetL0;
import app.render.PresetO;
import app.render.ZoomQuicknessPreset;
import app.render.SqueezePreset;
import app.render.WindPreset;
import app.render.FadeGrayscalePreset;

import app.transition.shaders.AngularShader;
import app.transition.shaders.MorphShader;
import app.transition.shaders.PinwheelShader;
import app.transition.shaders.ColourDistanceShader;
import app.transition.shaders.RadialShader;
import app.transition.shaders.CrossZoomShader;
import app.transition.shaders.SqueezeTransition;
import app.transition.shaders.FadeGrayscaleTransition;
import app.transition.shaders.WindTransition;
import app.transition.shaders.ZoomQuicknessTransition;

@SuppressWarnings("unused")
public final class ParamTransition extends Transition2 {
    /**
     * The one value sent to the shader. Its meaning depends on variant: a power for 1, a starting
     * angle for 0 and a size for 9.
     */
    public final float amount;
    public final int variant;

    public ParamTransition(int variant) {
        super(nameFor(variant), typeFor(variant));
        this.variant = variant;
        // Variant 0 and any value without an arm get 90; ParamTransition(12) therefore ends up
        // with type 2, the ParamTransition name and 90 as its wind size.
        switch (variant) {
            case 9:
                amount = 0.2F;
                break;
            case 1:
                amount = 5f;
                break;
            case 2:
                amount = 0.4F;
                break;
            case 3:
                amount = 0.3F;
                break;
            case 4:
                amount = 0.1F;
                break;
            case 5:
                amount = 2.0F;
                break;
            case 6:
                amount = 1.0F;
                break;
            case 7:
                amount = 0.8F;
                break;
            case 8:
                amount = 0.04F;
                break;
            case 0:
            default:
                amount = 90.0F;
                break;
        }
    }

    private static int typeFor(int variant) {
        return switch (variant) {
            case 1 -> 13;
            case 2 -> 17;
            case 3 -> 28;
            case 4 -> 38;
            case 5 -> 42;
            case 6 -> 46;
            case 7 -> 50;
            case 8 -> 52;
            case 9 -> 58;
            default -> 2;
        };
    }

    /**
     * Only variants 2 and 9 take a shader class name. All other values, including unknown ones
     * that still reach the wind preset, use ParamTransition's own name.
     */
    private static String nameFor(int variant) {
        return switch (variant) {
            case 2 -> CrossZoomShader.class.getSimpleName();
            case 9 -> WindTransition.class.getSimpleName();
            default -> ParamTransition.class.getSimpleName();
        };
    }

    @Override
    public boolean isValid() {
        // Only variant 0 is range-checked, to 0 through 360 inclusive, and its fixed 90 passes.
        // Every other variant returns true whatever amount holds.
        return switch (variant) {
            case 0 -> amount >= 0.0F && amount <= 360.0F;
            default -> true;
        };
    }

    @Override
    public void createProgram() {
        program = switch (variant) {
            case 1 -> new PresetK();
            case 2 -> new PresetO();
            case 3 -> new FadeGrayscalePreset();
            case 4 -> new PresetE0();
            case 5 -> new PresetH0();
            case 6 -> new PresetL0();
            case 7 -> new ZoomQuicknessPreset();
            case 8 -> new SqueezePreset();
            case 0 -> new PresetB();
            default -> new WindPreset();
        };
    }

    @Override
    public void applyUniforms() {
        switch (variant) {
            case 1 -> {
                // The program is bound first because glUniform* writes into the currently bound
                // program; variants 1 to 8 send 5, 0.4, 0.3, 0.1, 2.0, 1.0, 0.8 and 0.04.
                GLES20.glUseProgram(((PresetK) program).programId);
                ((ColourDistanceShader) ((PresetK) program).shader).setFloat("power", amount);
            }
            case 2 -> {
                GLES20.glUseProgram(((PresetO) program).programId);
                ((CrossZoomShader) ((PresetO) program).shader).setFloat("strength", amount);
            }
            case 3 -> {
                GLES20.glUseProgram(((FadeGrayscalePreset) program).programId);
                ((FadeGrayscaleTransition) ((FadeGrayscalePreset) program).shader).setFloat("intensity", amount);
            }
            case 4 -> {
                GLES20.glUseProgram(((PresetE0) program).programId);
                ((MorphShader) ((PresetE0) program).shader).setFloat("strength", amount);
            }
            case 5 -> {
                GLES20.glUseProgram(((PresetH0) program).programId);
                ((PinwheelShader) ((PresetH0) program).shader).setFloat("speed", amount);
            }
            case 6 -> {
                GLES20.glUseProgram(((PresetL0) program).programId);
                ((RadialShader) ((PresetL0) program).shader).setFloat("smoothness", amount);
            }
            case 7 -> {
                GLES20.glUseProgram(((ZoomQuicknessPreset) program).programId);
                ((ZoomQuicknessTransition) ((ZoomQuicknessPreset) program).shader).setFloat("zoom_quickness", amount);
            }
            case 8 -> {
                GLES20.glUseProgram(((SqueezePreset) program).programId);
                ((SqueezeTransition) ((SqueezePreset) program).shader).setFloat("colorSeparation", amount);
            }
            case 0 -> {
                GLES20.glUseProgram(((PresetB) program).programId);
                // Unlike the other arms, this one writes through a stored uniform location with
                // glUniform1f rather than a named setter.
                GLES20.glUniform1f(((AngularShader) ((PresetB) program).shader).startingAngleLocation, amount);
            }
            default -> {
                // Reached by variant 9 with size 0.2 and by every unknown variant with size 90.
                GLES20.glUseProgram(((WindPreset) program).programId);
                ((WindTransition) ((WindPreset) program).shader).setFloat("size", amount);
            }
        }
    }
}
