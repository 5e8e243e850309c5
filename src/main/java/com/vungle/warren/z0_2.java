package com.vungle.warren;

/**
 * The play callback wrapper as a play error is posted to it (obfuscated name).
 */
public final class z0_2 extends w0_2 {
    public z0_2(PlayAdCallback callback) {
        super(callback);
    }
}
