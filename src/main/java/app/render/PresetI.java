package app.render;

import app.transition.shaders.ShaderI;

/**
 * Each createProgram call replaces program with a new ShaderI instance.
 */
public final class PresetI extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderI();
    }
}
