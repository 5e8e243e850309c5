package app.render;

import app.transition.shaders.PinwheelShader;

/**
 * Each createProgram call replaces program with a new PinwheelShader instance.
 */
public final class PresetH0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new PinwheelShader();
    }
}
