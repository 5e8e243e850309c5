/*
 * Pixelize transition that passes type 43 to Transition2: createProgram builds PresetI0, and
 * applyUniforms binds it, then sets a 20 by 20 minimum square grid and 50 steps.
 */
package transition;

import android.opengl.GLES20;

import app.render.PresetI0;
import app.transition.Transition2;

/**
 * The pixelize transition: at least 20 x 20 squares, in 50 steps.
 */
public final class BlendTransition extends Transition2 {
    public BlendTransition() {
        super(BlendTransition.class.getSimpleName(), 43);
    }

    @Override
    public void createProgram() {
        program = new PresetI0();
    }

    @Override
    public void applyUniforms() {
        // Needs createProgram to have run, and binding must come first because uniform writes go
        // to the current program.
        GLES20.glUseProgram(program.programId);
        program.shader.setIVec2("squaresMin", 20, 20);
        program.shader.setInt("step", 50);
    }
}
