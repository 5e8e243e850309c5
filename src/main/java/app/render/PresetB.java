package app.render;

import app.transition.shaders.ShaderB;

/**
 * Each createProgram call replaces program with a new ShaderB instance.
 */
public final class PresetB extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderB();
    }
}
