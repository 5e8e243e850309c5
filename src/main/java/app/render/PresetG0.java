package app.render;

import app.transition.shaders.ShaderH0;

/**
 * Each createProgram call replaces program with a new ShaderH0 instance.
 */
public final class PresetG0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderH0();
    }
}
