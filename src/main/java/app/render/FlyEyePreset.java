/*
 * Sets program to a new FlyEyeTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.FlyEyeTransition;

public final class FlyEyePreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new FlyEyeTransition();
    }
}
