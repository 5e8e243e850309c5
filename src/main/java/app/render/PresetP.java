package app.render;

import app.transition.shaders.ShaderP;

/**
 * Each createProgram call replaces program with a new ShaderP instance.
 */
public final class PresetP extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderP();
    }
}
