package app.render;

import app.transition.shaders.WindowSliceShader;

/**
 * Each createProgram call replaces program with a new WindowSliceShader instance.
 */
public final class PresetX0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new WindowSliceShader();
    }
}
