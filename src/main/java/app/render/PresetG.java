package app.render;

import app.transition.shaders.ShaderG;

/**
 * Each createProgram call replaces program with a new ShaderG instance.
 */
public final class PresetG extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderG();
    }
}
