package app.render;

import app.transition.shaders.ShaderK0;

/**
 * Each createProgram call replaces program with a new ShaderK0 instance.
 */
public final class PresetJ0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderK0();
    }
}
