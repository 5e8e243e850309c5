package app.render;

import app.transition.shaders.ShaderN;

/**
 * Each createProgram call replaces program with a new ShaderN instance.
 */
public final class PresetN extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderN();
    }
}
