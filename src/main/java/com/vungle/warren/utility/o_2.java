package com.vungle.warren.utility;

import com.vungle.warren.f_2;

/**
 * A view under visibility check (obfuscated name): a the minimum visible percent, b the callback.
 */
public final class o_2 {
    public final int a;
    public final f_2 b;

    public o_2(int a, f_2 b) {
        this.a = a;
        this.b = b;
    }
}
