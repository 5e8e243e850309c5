/*
 * Sets program to a new SwapTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.SwapTransition;

public final class SwapPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new SwapTransition();
    }
}
