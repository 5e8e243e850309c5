package app.render;

import app.transition.shaders.CircleCropShader;

/**
 * Each createProgram call replaces program with a new CircleCropShader instance.
 */
public final class PresetH extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new CircleCropShader();
    }
}
