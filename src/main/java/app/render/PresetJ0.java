package app.render;

import app.transition.shaders.PolarFunctionShader;

/**
 * Each createProgram call replaces program with a new PolarFunctionShader instance.
 */
public final class PresetJ0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new PolarFunctionShader();
    }
}
