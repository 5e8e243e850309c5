package app.render;

import app.transition.shaders.PixelizeShader;

/**
 * Each createProgram call replaces program with a new PixelizeShader instance.
 */
public final class PresetI0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new PixelizeShader();
    }
}
