package app.render;

import app.transition.shaders.ShaderJ0;

/**
 * Each createProgram call replaces program with a new ShaderJ0 instance.
 */
public final class PresetI0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderJ0();
    }
}
