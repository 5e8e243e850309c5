/*
 * Chooses one of seven shader presets from a variant number and gives each its own fixed uniforms.
 * The constructor passes the type number from typeFor to Transition2, createProgram builds the
 * matching preset, and applyUniforms binds it and sets its parameters, all keyed on the same
 * variant. The two-float constructor sets variant 6 and keeps a direction for the directional
 * preset. Passing 6 to the int constructor gives that same preset with direction (0, 0).
 */
package transition;

import android.opengl.GLES20;

import app.render.DirectionalPreset;
import app.render.DirectionalWarpPreset;
import app.render.DreamyZoomPreset;
import app.render.PresetN0;
import app.render.PresetX0;
import app.render.StereoViewerPreset;
import app.render.WaterDropPreset;
import app.transition.Transition2;
import app.transition.shaders.WindowSliceShader;

/**
 * Transitions picked by variant: 0 and unknown values window slice, 1 directional warp, 2 dreamy
 * zoom, 3 ripple, 4 stereo viewer, 5 water drop. The two-float constructor slides along (x, y).
 */
public final class DirectionalTransition extends Transition2 {
    /**
     * Drives the type number, the preset and the uniforms alike; values outside 1 to 6 act like 0.
     */
    public final int variant;
    public final float directionX;
    public final float directionY;

    public DirectionalTransition() {
        this(0);
    }

    /**
     * The direction fields are final, so they must be set here even though only variant 6 reads
     * them.
     */
    public DirectionalTransition(int variant) {
        super(DirectionalTransition.class.getSimpleName(), typeFor(variant));
        this.variant = variant;
        directionX = 0.0F;
        directionY = 0.0F;
    }

    public DirectionalTransition(float directionX, float directionY) {
        // 19 is the number typeFor gives for variant 6, written directly because the variant field
        // is assigned after the super call.
        super(DirectionalTransition.class.getSimpleName(), 19);
        this.variant = 6;
        this.directionX = directionX;
        this.directionY = directionY;
    }

    /**
     * For example, variant 3 gives 48, while 7 or -1 fall to the default 0, like variant 0.
     */
    private static int typeFor(int variant) {
        return switch (variant) {
            case 1 -> 20;
            case 2 -> 25;
            case 3 -> 48;
            case 4 -> 53;
            case 5 -> 57;
            case 6 -> 19;
            default -> 0;
        };
    }

    @Override
    public void createProgram() {
        // Must match typeFor and applyUniforms case by case; the default preset here is the one
        // whose shader applyUniforms casts to WindowSliceShader.
        program = switch (variant) {
            case 1 -> new DirectionalWarpPreset();
            case 2 -> new DreamyZoomPreset();
            case 3 -> new PresetN0();
            case 4 -> new StereoViewerPreset();
            case 5 -> new WaterDropPreset();
            case 6 -> new DirectionalPreset();
            default -> new PresetX0();
        };
    }

    @Override
    public void applyUniforms() {
        GLES20.glUseProgram(program.programId);
        switch (variant) {
            case 1 -> program.shader.setVec2("direction", -1.0F, 1.0F);
            case 2 -> {
                program.shader.setFloat("rotation", 6.0F);
                program.shader.setFloat("scale", 1.2F);
            }
            case 3 -> {
                program.shader.setFloat("amplitude", 100.0F);
                program.shader.setFloat("speed", 50.0F);
            }
            case 4 -> {
                program.shader.setFloat("zoom", 0.88F);
                program.shader.setFloat("corner_radius", 0.22F);
            }
            case 5 -> {
                program.shader.setFloat("amplitude", 30.0F);
                program.shader.setFloat("speed", 30.0F);
            }
            // Uses the stored direction, which is (0, 0) when the int constructor was used.
            case 6 -> program.shader.setVec2("direction", directionX, directionY);
            // The window-slice shader keeps its two locations in fields.
            default -> {
                // The cast relies on the default preset's shader being a WindowSliceShader; any
                // other shader there would fail with ClassCastException. The slice count is 10 and
                // the smoothness 0.5.
                GLES20.glUniform1f(((WindowSliceShader) program.shader).countLocation, 10.0F);
                GLES20.glUniform1f(((WindowSliceShader) program.shader).smoothnessLocation, 0.5F);
            }
        }
    }
}
