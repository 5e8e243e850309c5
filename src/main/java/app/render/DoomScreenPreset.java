/*
 * Sets program to a new DoomScreenTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.DoomScreenTransition;

public final class DoomScreenPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new DoomScreenTransition();
    }
}
