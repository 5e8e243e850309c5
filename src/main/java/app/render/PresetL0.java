package app.render;

import app.transition.shaders.RadialShader;

/**
 * Each createProgram call replaces program with a new RadialShader instance.
 */
public final class PresetL0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new RadialShader();
    }
}
