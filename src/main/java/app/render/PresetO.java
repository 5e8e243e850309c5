package app.render;

import app.transition.shaders.ShaderO;

/**
 * Each createProgram call replaces program with a new ShaderO instance.
 */
public final class PresetO extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderO();
    }
}
