/*
 * Sets program to a new FadeGrayscaleTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.FadeGrayscaleTransition;

public final class FadeGrayscalePreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new FadeGrayscaleTransition();
    }
}
