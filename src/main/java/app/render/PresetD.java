package app.render;

import app.transition.shaders.BounceShader;

/**
 * Each createProgram call replaces program with a new BounceShader instance.
 */
public final class PresetD extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new BounceShader();
    }
}
