package app.render;

import app.transition.shaders.ShaderL0;

/**
 * Each createProgram call replaces program with a new ShaderL0 instance.
 */
public final class PresetK0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderL0();
    }
}
