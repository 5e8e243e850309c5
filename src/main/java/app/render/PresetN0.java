package app.render;

import app.transition.shaders.RippleShader;

/**
 * Each createProgram call replaces program with a new RippleShader instance.
 */
public final class PresetN0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new RippleShader();
    }
}
