package app.render;

import app.transition.shaders.CrossZoomShader;

/**
 * Each createProgram call replaces program with a new CrossZoomShader instance.
 */
public final class PresetO extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new CrossZoomShader();
    }
}
