package app.render;

import app.transition.shaders.CrazyParametricFunShader;

/**
 * Each createProgram call replaces program with a new CrazyParametricFunShader instance.
 */
public final class PresetM extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new CrazyParametricFunShader();
    }
}
