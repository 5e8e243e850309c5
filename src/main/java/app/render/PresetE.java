/*
 * Chooses one SimpleTransitionShader variant when the object is built, and puts a new instance of
 * it in program on every createProgram call.
 */
package app.render;

import app.transition.shaders.SimpleTransitionShader;

public final class PresetE extends ProgramHolder {
    /**
     * This field is final, so every createProgram call on the same instance builds the same shader
     * variant.
     */
    public final int variant;

    /**
     * The constructor accepts any int and does no range check. An out-of-range value, such as 40
     * or -1, is only handled later by the default case of createProgram, so both give the same
     * shader.
     */
    public PresetE(int variant) {
        this.variant = variant;
    }

    @Override
    public final void createProgram() {
        // Variants 0 through 16 pass through unchanged. Any other value, negative or above 16,
        // builds SimpleTransitionShader(17).
        switch (variant) {
            case 0 -> program = new SimpleTransitionShader(0);
            case 1 -> program = new SimpleTransitionShader(1);
            case 2 -> program = new SimpleTransitionShader(2);
            case 3 -> program = new SimpleTransitionShader(3);
            case 4 -> program = new SimpleTransitionShader(4);
            case 5 -> program = new SimpleTransitionShader(5);
            case 6 -> program = new SimpleTransitionShader(6);
            case 7 -> program = new SimpleTransitionShader(7);
            case 8 -> program = new SimpleTransitionShader(8);
            case 9 -> program = new SimpleTransitionShader(9);
            case 10 -> program = new SimpleTransitionShader(10);
            case 11 -> program = new SimpleTransitionShader(11);
            case 12 -> program = new SimpleTransitionShader(12);
            case 13 -> program = new SimpleTransitionShader(13);
            case 14 -> program = new SimpleTransitionShader(14);
            case 15 -> program = new SimpleTransitionShader(15);
            case 16 -> program = new SimpleTransitionShader(16);
            default -> program = new SimpleTransitionShader(17);
        }
    }
}
