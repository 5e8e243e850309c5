package com.vungle.warren.model;

/**
 * A stored session event (obfuscated name); a is its name.
 */
public class p_2 {
    public final String a;

    public p_2(String a) {
        this.a = a;
    }
}
