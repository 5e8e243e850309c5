package app.render;

import app.transition.shaders.PerlinShader;

/**
 * Each createProgram call replaces program with a new PerlinShader instance.
 */
public final class PresetG0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new PerlinShader();
    }
}
