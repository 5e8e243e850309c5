/*
 * Mosaic transition that passes type 39 to Transition2: createProgram builds PresetF0, and
 * applyUniforms binds it, then sets the end offset to 2 horizontally and -1 vertically.
 */
package transition;

import android.opengl.GLES20;

import app.render.PresetF0;
import app.transition.Transition2;

/**
 * The mosaic transition, ending two tiles right and one down.
 */
public final class FoldTransition extends Transition2 {
    public FoldTransition() {
        super(FoldTransition.class.getSimpleName(), 39);
    }

    @Override
    public void createProgram() {
        program = new PresetF0();
    }

    @Override
    public void applyUniforms() {
        GLES20.glUseProgram(program.programId);
        program.shader.setInt("endx", 2);
        program.shader.setInt("endy", -1);
    }
}
