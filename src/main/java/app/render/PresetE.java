package app.render;

import app.transition.shaders.ShaderE;

public final class PresetE extends ProgramHolder {
    /**
     * Fixed at construction and read only when createProgram builds the shader.
     */
    public final int variant;

    public PresetE(int variant) {
        this.variant = variant;
    }

    @Override
    public final void createProgram() {
        // Variants 0 through 16 pass through unchanged. Any other value, negative or above 16,
        // builds ShaderE(17).
        switch (variant) {
            case 0 -> program = new ShaderE(0);
            case 1 -> program = new ShaderE(1);
            case 2 -> program = new ShaderE(2);
            case 3 -> program = new ShaderE(3);
            case 4 -> program = new ShaderE(4);
            case 5 -> program = new ShaderE(5);
            case 6 -> program = new ShaderE(6);
            case 7 -> program = new ShaderE(7);
            case 8 -> program = new ShaderE(8);
            case 9 -> program = new ShaderE(9);
            case 10 -> program = new ShaderE(10);
            case 11 -> program = new ShaderE(11);
            case 12 -> program = new ShaderE(12);
            case 13 -> program = new ShaderE(13);
            case 14 -> program = new ShaderE(14);
            case 15 -> program = new ShaderE(15);
            case 16 -> program = new ShaderE(16);
            default -> program = new ShaderE(17);
        }
    }
}
