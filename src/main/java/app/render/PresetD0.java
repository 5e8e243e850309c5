package app.render;

import app.transition.shaders.LuminanceMeltShader;

/**
 * Each createProgram call replaces program with a new LuminanceMeltShader instance.
 */
public final class PresetD0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new LuminanceMeltShader();
    }
}
