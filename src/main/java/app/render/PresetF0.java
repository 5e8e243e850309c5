package app.render;

import app.transition.shaders.MosaicShader;

/**
 * Each createProgram call replaces program with a new MosaicShader instance.
 */
public final class PresetF0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new MosaicShader();
    }
}
