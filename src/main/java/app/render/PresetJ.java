package app.render;

import app.transition.shaders.CircleShader;

/**
 * Each createProgram call replaces program with a new CircleShader instance.
 */
public final class PresetJ extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new CircleShader();
    }
}
