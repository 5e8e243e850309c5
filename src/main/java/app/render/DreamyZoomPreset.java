/*
 * Sets program to a new DreamyZoomTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.DreamyZoomTransition;

public final class DreamyZoomPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new DreamyZoomTransition();
    }
}
