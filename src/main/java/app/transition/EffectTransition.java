/*
 * Maps a variant number to a transition type and to a PresetE program built from that same number.
 * It sets no uniforms, so the base class's empty applyUniforms applies.
 */
package app.transition;

import app.render.PresetE;

@SuppressWarnings("unused")
public final class EffectTransition extends Transition2 {
    public final int variant;

    public EffectTransition(int variant) {
        super(EffectTransition.class.getSimpleName(), typeFor(variant));
        this.variant = variant;
    }

    /**
     * Variant 0 and unknown values map to 4, and the numbers follow no order; for example, 9 gives
     * 1 and 16 gives 61.
     */
    private static int typeFor(int variant) {
        return switch (variant) {
            case 1 -> 5;
            case 2 -> 8;
            case 3 -> 16;
            case 4 -> 24;
            case 5 -> 26;
            case 6 -> 30;
            case 7 -> 31;
            case 8 -> 33;
            case 9 -> 1;
            case 10 -> 40;
            case 11 -> 55;
            case 12 -> 59;
            case 13 -> 60;
            case 14 -> 62;
            case 15 -> 63;
            case 16 -> 61;
            case 17 -> 64;
            default -> 4;
        };
    }

    @Override
    public void createProgram() {
        // Variants 0 to 16 pass their own number to PresetE; 17 and every other value pass 17, so
        // EffectTransition(25) builds the same program as EffectTransition(17).
        program = switch (variant) {
            case 0 -> new PresetE(0);
            case 1 -> new PresetE(1);
            case 2 -> new PresetE(2);
            case 3 -> new PresetE(3);
            case 4 -> new PresetE(4);
            case 5 -> new PresetE(5);
            case 6 -> new PresetE(6);
            case 7 -> new PresetE(7);
            case 8 -> new PresetE(8);
            case 9 -> new PresetE(9);
            case 10 -> new PresetE(10);
            case 11 -> new PresetE(11);
            case 12 -> new PresetE(12);
            case 13 -> new PresetE(13);
            case 14 -> new PresetE(14);
            case 15 -> new PresetE(15);
            case 16 -> new PresetE(16);
            default -> new PresetE(17);
        };
    }
}
