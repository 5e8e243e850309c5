package app.render;

import app.transition.shaders.ShaderL;

/**
 * Each createProgram call replaces program with a new ShaderL instance.
 */
public final class PresetL extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderL();
    }
}
