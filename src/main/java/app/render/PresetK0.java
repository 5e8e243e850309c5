package app.render;

import app.transition.shaders.PolkaDotsCurtainShader;

/**
 * Each createProgram call replaces program with a new PolkaDotsCurtainShader instance.
 */
public final class PresetK0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new PolkaDotsCurtainShader();
    }
}
