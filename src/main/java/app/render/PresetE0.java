package app.render;

import app.transition.shaders.MorphShader;

/**
 * Each createProgram call replaces program with a new MorphShader instance.
 */
public final class PresetE0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new MorphShader();
    }
}
