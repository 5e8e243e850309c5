package app.render;

import app.transition.shaders.ShaderM;

/**
 * Each createProgram call replaces program with a new ShaderM instance.
 */
public final class PresetM extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderM();
    }
}
