/*
 * Doom-screen transition that passes type 22 to Transition2: createProgram builds
 * DoomScreenPreset, and applyUniforms binds it, then sets 30 bars, amplitude 2, noise 0.1,
 * frequency 0.5 and drip scale 0.5.
 */
package transition;

import android.opengl.GLES20;

import app.render.DoomScreenPreset;
import app.transition.Transition2;

/**
 * The doom-screen transition: 30 bars dripping down at different times.
 */
public final class TimeBlindsTransition extends Transition2 {
    public TimeBlindsTransition() {
        super(TimeBlindsTransition.class.getSimpleName(), 22);
    }

    @Override
    public void createProgram() {
        program = new DoomScreenPreset();
    }

    @Override
    public void applyUniforms() {
        // Bind before setting anything, since uniform writes go to the current program.
        GLES20.glUseProgram(program.programId);
        program.shader.setInt("bars", 30);
        program.shader.setFloat("amplitude", 2.0F);
        program.shader.setFloat("noise", 0.1F);
        program.shader.setFloat("frequency", 0.5F);
        program.shader.setFloat("dripScale", 0.5F);
    }
}
