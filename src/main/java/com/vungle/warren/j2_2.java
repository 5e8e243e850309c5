package com.vungle.warren;

import android.util.Log;

/**
 * Vungle's SDK logger (obfuscated name): d error, h warning, c debug.
 */
public final class j2_2 {
    private j2_2() {
    }

    public static void d(String tag, String message) {
        Log.e(tag, message);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
