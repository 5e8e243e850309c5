/*
 * Sets program to a new WaterDropTransition on each createProgram call.
 */
package app.render;

import app.transition.shaders.WaterDropTransition;

public final class WaterDropPreset extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new WaterDropTransition();
    }
}
