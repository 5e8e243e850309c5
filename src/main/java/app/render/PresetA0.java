package app.render;

import app.transition.shaders.ShaderA0;

/**
 * Each createProgram call replaces program with a new ShaderA0 instance.
 */
public final class PresetA0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderA0();
    }
}
