package app.render;

import app.transition.shaders.ShaderH;

/**
 * Each createProgram call replaces program with a new ShaderH instance.
 */
public final class PresetH extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderH();
    }
}
