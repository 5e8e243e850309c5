package com.vungle.warren;

/**
 * Posts "ad loaded" to a load callback (obfuscated name).
 */
public final class i0_2 {
    public final Callback c;

    public i0_2(Callback c) {
        this.c = c;
    }

    public interface Callback {
        void onAdLoad(String placementId);
    }
}
