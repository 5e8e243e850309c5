package app.render;

import app.transition.shaders.ColourDistanceShader;

/**
 * Each createProgram call replaces program with a new ColourDistanceShader instance.
 */
public final class PresetK extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ColourDistanceShader();
    }
}
