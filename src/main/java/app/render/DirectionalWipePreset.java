/*
 * Sets program to a fresh DirectionalWipeTransition every time createProgram is called.
 */
package app.render;

import app.transition.shaders.DirectionalWipeTransition;

public final class DirectionalWipePreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new DirectionalWipeTransition();
    }
}
