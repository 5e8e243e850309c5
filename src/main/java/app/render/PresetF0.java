package app.render;

import app.transition.shaders.ShaderG0;

/**
 * Each createProgram call replaces program with a new ShaderG0 instance.
 */
public final class PresetF0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderG0();
    }
}
