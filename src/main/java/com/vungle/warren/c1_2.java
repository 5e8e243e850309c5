package com.vungle.warren;

/**
 * Stores the COPPA flag in the consent cookie a (obfuscated name).
 */
public final class c1_2 {
    public final Object a;

    public c1_2(Object a) {
        this.a = a;
    }
}
