package app.render;

import app.transition.shaders.ShaderJ;

/**
 * Each createProgram call replaces program with a new ShaderJ instance.
 */
public final class PresetJ extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderJ();
    }
}
