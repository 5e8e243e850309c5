package app.render;

import app.transition.shaders.ShaderF;

/**
 * Each createProgram call replaces program with a new ShaderF instance.
 */
public final class PresetF extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderF();
    }
}
