/*
 * Sets program to a fresh DirectionalWarpTransition every time createProgram is called.
 */
package app.render;

import app.transition.shaders.DirectionalWarpTransition;

public final class DirectionalWarpPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new DirectionalWarpTransition();
    }
}
