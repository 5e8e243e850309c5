/*
 * Sets program to a new DoorwayTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.DoorwayTransition;

public final class DoorwayPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new DoorwayTransition();
    }
}
