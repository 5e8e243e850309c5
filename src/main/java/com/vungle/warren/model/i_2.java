package com.vungle.warren.model;

/**
 * A cookie (obfuscated name); d stores a value under a key.
 */
public class i_2 extends Cookie {
    public i_2(String identifier) {
        super(identifier);
    }

    public void d(Object value, String key) {
        put(value, key);
    }
}
