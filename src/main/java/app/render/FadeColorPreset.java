/*
 * Sets program to a new FadeColorTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.FadeColorTransition;

public final class FadeColorPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new FadeColorTransition();
    }
}
