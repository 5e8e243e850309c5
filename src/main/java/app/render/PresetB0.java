package app.render;

import app.transition.shaders.KaleidoscopeShader;

/**
 * Each createProgram call replaces program with a new KaleidoscopeShader instance.
 */
public final class PresetB0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new KaleidoscopeShader();
    }
}
