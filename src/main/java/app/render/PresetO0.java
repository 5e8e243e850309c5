package app.render;

import app.transition.shaders.RotateScaleFadeShader;

/**
 * Each createProgram call replaces program with a new RotateScaleFadeShader instance.
 */
public final class PresetO0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new RotateScaleFadeShader();
    }
}
