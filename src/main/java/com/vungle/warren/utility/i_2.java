package com.vungle.warren.utility;

import com.vungle.warren.model.Cookie;

/**
 * Cookie helper (obfuscated name): k stores a flag in a cookie.
 */
public final class i_2 {
    private i_2() {
    }

    public static void k(Object cookie, String key, Boolean value) {
        if (cookie instanceof Cookie) {
            ((Cookie) cookie).put(value, key);
        }
    }
}
