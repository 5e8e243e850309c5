package app.render;

import app.transition.shaders.ButterflyWaveScrawlerShader;

/**
 * Each createProgram call replaces program with a new ButterflyWaveScrawlerShader instance.
 */
public final class PresetG extends ProgramHolder {
    @Override
    public final void createProgram() {
        program = new ButterflyWaveScrawlerShader();
    }
}
