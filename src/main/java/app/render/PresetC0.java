package app.render;

import app.transition.shaders.ShaderC0;

/**
 * Each createProgram call replaces program with a new ShaderC0 instance.
 */
public final class PresetC0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderC0();
    }
}
