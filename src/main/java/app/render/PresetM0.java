package app.render;

import app.transition.shaders.RandomSquaresShader;

/**
 * Each createProgram call replaces program with a new RandomSquaresShader instance.
 */
public final class PresetM0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new RandomSquaresShader();
    }
}
