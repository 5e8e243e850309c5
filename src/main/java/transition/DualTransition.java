/*
 * One test, variant != 1, picks the type number (34 or 36), the preset in createProgram and the
 * uniforms, so the three always agree. Hexagonalize gets 50 steps and 20 horizontal hexagons;
 * linear blur gets intensity 0.1 over 6 passes.
 */
package transition;

import android.opengl.GLES20;

import app.render.PresetA0;
import app.render.PresetC0;
import app.transition.Transition2;

/**
 * Variant 1 is the linear blur; 0 and any other value the hexagonalize transition.
 */
public final class DualTransition extends Transition2 {
    public final int variant;

    public DualTransition(int variant) {
        // For example, variant 2 gives 34 and PresetA0, the same as variant 0.
        super(DualTransition.class.getSimpleName(), variant != 1 ? 34 : 36);
        this.variant = variant;
    }

    @Override
    public void createProgram() {
        program = variant != 1 ? new PresetA0() : new PresetC0();
    }

    @Override
    public void applyUniforms() {
        GLES20.glUseProgram(program.programId);
        if (variant != 1) {
            program.shader.setInt("steps", 50);
            program.shader.setFloat("horizontalHexagons", 20.0F);
        } else {
            program.shader.setFloat("intensity", 0.1F);
            program.shader.setInt("passes", 6);
        }
    }
}
