package app.render;

import app.transition.shaders.LinearBlurShader;

/**
 * Each createProgram call replaces program with a new LinearBlurShader instance.
 */
public final class PresetC0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new LinearBlurShader();
    }
}
