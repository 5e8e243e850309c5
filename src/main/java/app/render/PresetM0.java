package app.render;

import app.transition.shaders.ShaderN0;

/**
 * Each createProgram call replaces program with a new ShaderN0 instance.
 */
public final class PresetM0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderN0();
    }
}
