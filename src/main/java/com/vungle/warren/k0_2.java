package com.vungle.warren;

import com.vungle.warren.model.c;

/**
 * Posts a downloaded advertisement to a callback (obfuscated name).
 */
public final class k0_2 {
    public final Callback e;

    public k0_2(Callback e) {
        this.e = e;
    }

    public interface Callback {
        void a(c advertisement);
    }
}
