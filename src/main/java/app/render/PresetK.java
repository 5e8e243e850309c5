package app.render;

import app.transition.shaders.ShaderK;

/**
 * Each createProgram call replaces program with a new ShaderK instance.
 */
public final class PresetK extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderK();
    }
}
