/*
 * Polar-function transition that passes type 44 to Transition2; applyUniforms binds the PresetJ0
 * program from createProgram and sets five segments.
 */
package transition;

import android.opengl.GLES20;

import app.render.PresetJ0;
import app.transition.Transition2;

/**
 * The polar-function transition with five segments.
 */
public final class WaveTransition extends Transition2 {
    public WaveTransition() {
        super(WaveTransition.class.getSimpleName(), 44);
    }

    @Override
    public void createProgram() {
        program = new PresetJ0();
    }

    @Override
    public void applyUniforms() {
        GLES20.glUseProgram(program.programId);
        program.shader.setInt("segments", 5);
    }
}
