package app.render;

import app.transition.shaders.CrosshatchShader;

/**
 * Each createProgram call replaces program with a new CrosshatchShader instance.
 */
public final class PresetN extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new CrosshatchShader();
    }
}
