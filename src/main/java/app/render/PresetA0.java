package app.render;

import app.transition.shaders.HexagonalizeShader;

/**
 * Each createProgram call replaces program with a new HexagonalizeShader instance.
 */
public final class PresetA0 extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new HexagonalizeShader();
    }
}
