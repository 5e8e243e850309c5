package app.render;

import app.transition.shaders.ShaderI0;

/**
 * Each createProgram call replaces program with a new ShaderI0 instance.
 */
public final class PresetH0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderI0();
    }
}
