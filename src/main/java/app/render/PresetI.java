package app.render;

import app.transition.shaders.CircleOpenShader;

/**
 * Each createProgram call replaces program with a new CircleOpenShader instance.
 */
public final class PresetI extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new CircleOpenShader();
    }
}
