package app.render;

import app.transition.shaders.ShaderD0;

/**
 * Each createProgram call replaces program with a new ShaderD0 instance.
 */
public final class PresetD0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderD0();
    }
}
