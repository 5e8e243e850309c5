package app.render;

import app.transition.shaders.AngularShader;

/**
 * Each createProgram call replaces program with a new AngularShader instance.
 */
public final class PresetB extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new AngularShader();
    }
}
