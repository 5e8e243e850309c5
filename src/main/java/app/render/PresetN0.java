package app.render;

import app.transition.shaders.ShaderO0;

/**
 * Each createProgram call replaces program with a new ShaderO0 instance.
 */
public final class PresetN0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderO0();
    }
}
