/*
 * Sets program to a new WindTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.WindTransition;

public final class WindPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new WindTransition();
    }
}
