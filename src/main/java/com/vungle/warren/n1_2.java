package com.vungle.warren;

import storage.AdDataStore;

/**
 * Context of one play (obfuscated name): d the placement id, f the callback, g the store, h the
 * configuration.
 */
public final class n1_2 {
    public final String d;
    public final PlayAdCallback f;
    public final AdDataStore g;
    public final m_2 h;

    public n1_2(String d, PlayAdCallback f, AdDataStore g, m_2 h) {
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
