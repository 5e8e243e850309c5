/*
 * Sets program to a new SqueezeTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.SqueezeTransition;

public final class SqueezePreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new SqueezeTransition();
    }
}
