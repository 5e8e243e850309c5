/*
 * Sets program to a new SquaresWireTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.SquaresWireTransition;

public final class SquaresWirePreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new SquaresWireTransition();
    }
}
