package app.render;

import app.transition.shaders.CubeShader;

/**
 * Each createProgram call replaces program with a new CubeShader instance.
 */
public final class PresetP extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new CubeShader();
    }
}
