package app.render;

import app.transition.shaders.ShaderF0;

/**
 * Each createProgram call replaces program with a new ShaderF0 instance.
 */
public final class PresetE0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderF0();
    }
}
