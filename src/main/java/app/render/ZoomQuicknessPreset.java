/*
 * Sets program to a new ZoomQuicknessTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.ZoomQuicknessTransition;

public final class ZoomQuicknessPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ZoomQuicknessTransition();
    }
}
