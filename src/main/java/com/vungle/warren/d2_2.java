package com.vungle.warren;

import network.ApiResponse;

/**
 * Vungle API client helper (obfuscated name): f reads a response's Retry-After header as a delay
 * in ms, 0 without one.
 */
public final class d2_2 {
    private d2_2() {
    }

    public static long f(ApiResponse response) {
        String value = response.headers.get("Retry-After");
        try {
            return value != null ? Long.parseLong(value) * 1000L : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
