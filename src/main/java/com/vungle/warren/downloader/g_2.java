package com.vungle.warren.downloader;

/**
 * A finished download whose result goes to the callback d (obfuscated name).
 */
public final class g_2 {
    public final Object d;

    public g_2(Object d) {
        this.d = d;
    }
}
