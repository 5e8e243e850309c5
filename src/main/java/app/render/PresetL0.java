package app.render;

import app.transition.shaders.ShaderM0;

/**
 * Each createProgram call replaces program with a new ShaderM0 instance.
 */
public final class PresetL0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderM0();
    }
}
