package transition;

import android.opengl.GLES20;

import app.render.PresetD0;
import app.transition.Transition2;

/**
 * The luminance-melt transition.
 */
public final class SweepTransition extends Transition2 {
    public SweepTransition() {
        super(SweepTransition.class.getSimpleName(), 37);
    }

    @Override
    public void createProgram() {
        program = new PresetD0();
    }

    @Override
    public void applyUniforms() {
        GLES20.glUseProgram(program.programId);
        // direction and above are booleans: melt downwards, for luminance above the threshold.
        program.shader.setInt("direction", 1);
        program.shader.setFloat("l_threshold", 0.8F);
        program.shader.setInt("above", 0);
    }
}
