package com.vungle.warren;

import com.vungle.warren.error.a_2;

/**
 * Posts a load result to a callback (obfuscated name): a.a the error, a.b the loaded placement id.
 */
public final class g0_2 {
    public final Callback a;

    public g0_2(Callback a) {
        this.a = a;
    }

    public interface Callback {
        void a(a_2 error);

        void b(String placementId);
    }
}
