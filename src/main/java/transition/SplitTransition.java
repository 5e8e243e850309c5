/*
 * Random-squares transition that passes type 47 to Transition2: applyUniforms binds the PresetM0
 * program from createProgram, then sets a 10 by 10 grid and a smoothness of 0.5.
 */
package transition;

import android.opengl.GLES20;

import app.render.PresetM0;
import app.transition.Transition2;

/**
 * The random-squares transition on a 10 x 10 grid.
 */
public final class SplitTransition extends Transition2 {
    public SplitTransition() {
        super(SplitTransition.class.getSimpleName(), 47);
    }

    @Override
    public void createProgram() {
        program = new PresetM0();
    }

    @Override
    public void applyUniforms() {
        GLES20.glUseProgram(program.programId);
        program.shader.setIVec2("size", 10, 10);
        program.shader.setFloat("smoothness", 0.5F);
    }
}
