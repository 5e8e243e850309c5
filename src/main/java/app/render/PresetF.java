package app.render;

import app.transition.shaders.BurnShader;

/**
 * Each createProgram call replaces program with a new BurnShader instance.
 */
public final class PresetF extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new BurnShader();
    }
}
