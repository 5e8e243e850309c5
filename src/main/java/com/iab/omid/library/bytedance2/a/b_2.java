package com.iab.omid.library.bytedance2.a;

/**
 * Supplies the volume calculator.
 */
public final class b_2 {
    public a_2 a() {
        return new a_2();
    }
}
