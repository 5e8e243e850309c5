/*
 * Grid-flip transition that passes type 32 to Transition2: createProgram builds GridFlipPreset,
 * and applyUniforms binds it, then sets a 4 by 4 grid, a pause of 0.1, a divider width of 0.05,
 * opaque black behind the tiles and a randomness of 0.1.
 */
package transition;

import android.opengl.GLES20;

import app.render.GridFlipPreset;
import app.transition.Transition2;

/**
 * The grid-flip transition: a 4 x 4 grid of tiles flips over black.
 */
public final class CrossTransition extends Transition2 {
    public CrossTransition() {
        super(CrossTransition.class.getSimpleName(), 32);
    }

    @Override
    public void createProgram() {
        program = new GridFlipPreset();
    }

    @Override
    public void applyUniforms() {
        // Bind first, since the uniform writes that follow go to whichever program is current.
        GLES20.glUseProgram(program.programId);
        program.shader.setIVec2("size", 4, 4);
        program.shader.setFloat("pause", 0.1F);
        program.shader.setFloat("dividerWidth", 0.05F);
        program.shader.setVec4("bgcolor", 0.0F, 0.0F, 0.0F, 1.0F);
        program.shader.setFloat("randomness", 0.1F);
    }
}
