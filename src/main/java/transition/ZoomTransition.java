/*
 * Squares-wire transition that passes type 51 to Transition2: createProgram builds
 * SquaresWirePreset, and applyUniforms binds it, then sets a 10 by 10 grid of squares, a sweep
 * direction of (1, -0.5) and a smoothness of 1.6.
 */
package transition;

import android.opengl.GLES20;

import app.render.SquaresWirePreset;
import app.transition.Transition2;

/**
 * The squares-wire transition: 10 x 10 squares swept along (1, -0.5).
 */
public final class ZoomTransition extends Transition2 {
    public ZoomTransition() {
        super(ZoomTransition.class.getSimpleName(), 51);
    }

    @Override
    public void createProgram() {
        program = new SquaresWirePreset();
    }

    @Override
    public void applyUniforms() {
        GLES20.glUseProgram(program.programId);
        program.shader.setIVec2("squares", 10, 10);
        program.shader.setVec2("direction", 1.0F, -0.5F);
        program.shader.setFloat("smoothness", 1.6F);
    }
}
