/*
 * Sets program to a new DirectionalTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.DirectionalTransition;

public final class DirectionalPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new DirectionalTransition();
    }
}
