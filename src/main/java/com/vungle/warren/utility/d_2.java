package com.vungle.warren.utility;

/**
 * Listener of a visibility tracker (obfuscated name): a when the tracked views first show, d when
 * they have all gone.
 */
public interface d_2 {
    void a();

    void d();
}
