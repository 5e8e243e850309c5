package app.render;

import app.transition.shaders.ShaderB0;

/**
 * Each createProgram call replaces program with a new ShaderB0 instance.
 */
public final class PresetB0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderB0();
    }
}
