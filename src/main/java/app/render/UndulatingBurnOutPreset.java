/*
 * Sets program to a fresh UndulatingBurnOutTransition every time createProgram is called.
 */
package app.render;

import app.transition.shaders.UndulatingBurnOutTransition;

public final class UndulatingBurnOutPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new UndulatingBurnOutTransition();
    }
}
