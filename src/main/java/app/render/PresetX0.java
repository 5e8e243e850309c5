package app.render;

import app.transition.shaders.ShaderA1;

/**
 * Each createProgram call replaces program with a new ShaderA1 instance.
 */
public final class PresetX0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderA1();
    }
}
