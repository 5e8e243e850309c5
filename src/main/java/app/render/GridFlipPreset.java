/*
 * Sets program to a new GridFlipTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.GridFlipTransition;

public final class GridFlipPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new GridFlipTransition();
    }
}
