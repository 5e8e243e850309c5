package app.render;

import app.transition.shaders.ColorPhaseShader;

/**
 * Each createProgram call replaces program with a new ColorPhaseShader instance.
 */
public final class PresetL extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ColorPhaseShader();
    }
}
