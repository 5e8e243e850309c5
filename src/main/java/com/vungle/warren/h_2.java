package com.vungle.warren;

/**
 * A running load of the ad loader (obfuscated name): c the operation, d its settings, e the loader.
 */
public final class h_2 {
    public final k_2 c;
    public final Object d;
    public final l_2 e;

    public h_2(k_2 c, Object d, l_2 e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
