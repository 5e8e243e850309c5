/*
 * Sets program to a new StereoViewerTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.StereoViewerTransition;

public final class StereoViewerPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new StereoViewerTransition();
    }
}
