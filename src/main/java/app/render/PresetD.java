package app.render;

import app.transition.shaders.ShaderD;

/**
 * Each createProgram call replaces program with a new ShaderD instance.
 */
public final class PresetD extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderD();
    }
}
