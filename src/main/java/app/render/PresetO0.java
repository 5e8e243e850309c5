package app.render;

import app.transition.shaders.ShaderP0;

/**
 * Each createProgram call replaces program with a new ShaderP0 instance.
 */
public final class PresetO0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ShaderP0();
    }
}
