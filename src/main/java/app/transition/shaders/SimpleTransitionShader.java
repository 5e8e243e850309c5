/*
 * Builds one of eighteen transitions chosen by an integer code. The constructor records the code,
 * then loads the shared main fragment shader together with the effect file that code selects.
 * registerUniforms registers only the base uniforms and validates, so every code shares the same
 * uniform set. The choice is fixed at construction because transitionType is final.
 */
package app.transition.shaders;

public final class SimpleTransitionShader extends ShaderTransition {
    /**
     * Kept as given, including codes outside 1 to 17 that fall back to the default effect.
     */
    public final int transitionType;

    public SimpleTransitionShader(int i) {
        super();
        transitionType = i;
        // Each case returns right after its one loadShaders call, so exactly one effect file is
        // loaded; for example, 5 loads fade.glsl and 17 loads ZoomInCircles.glsl.
        switch (transitionType) {
            case 1:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/BowTieVertical.glsl"}, 35632);
                return;
            case 2:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/cannabisleaf.glsl"}, 35632);
                return;
            case 3:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/crosswarp.glsl"}, 35632);
                return;
            case 4:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/Dreamy.glsl"}, 35632);
                return;
            case 5:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/fade.glsl"}, 35632);
                return;
            case 6:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/GlitchDisplace.glsl"}, 35632);
                return;
            case 7:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/GlitchMemories.glsl"}, 35632);
                return;
            case 8:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/heart.glsl"}, 35632);
                return;
            case 9:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/InvertedPageCurl.glsl"}, 35632);
                return;
            case 10:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/multiply_blend.glsl"}, 35632);
                return;
            case 11:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/Swirl.glsl"}, 35632);
                return;
            case 12:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/windowblinds.glsl"}, 35632);
                return;
            case 13:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/wipeDown.glsl"}, 35632);
                return;
            case 14:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/wipeLeft.glsl"}, 35632);
                return;
            case 15:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/wipeRight.glsl"}, 35632);
                return;
            case 16:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/wipeUp.glsl"}, 35632);
                return;
            case 17:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/ZoomInCircles.glsl"}, 35632);
                return;
            // Any code not listed, such as 0, a negative value or 18, loads BowTieHorizontal.glsl.
            default:
                loadShaders(new String[]{"transitions/TransitionMainFragmentShader.glsl", "transitions/BowTieHorizontal.glsl"}, 35632);
                return;
        }
    }

    /**
     * The base registration still runs first, and validation follows at once because no further
     * uniforms are looked up.
     */
    @Override
    public void registerUniforms(int program) {
        super.registerUniforms(program);
        validateProgram(program);
    }
}
