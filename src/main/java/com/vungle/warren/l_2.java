package com.vungle.warren;

import android.util.Log;

import com.google.gson.JsonObject;
import com.vungle.warren.error.a_2;
import com.vungle.warren.model.c;

import storage.AdDataStore;

/**
 * The ad loader (obfuscated name): f its store; r reports a failed load, n schedules a retry, i
 * takes a new advertisement.
 */
public final class l_2 {
    public final AdDataStore f;

    public l_2(AdDataStore f) {
        this.f = f;
    }

    public void r(a_2 error, k_2.Request request, String eventId) {
        Log.e("com.vungle.warren.l", "load failed: " + request + " code " + error.getExceptionCode());
    }

    public void n(com.vungle.warren.model.l_2 placement, AdConfig.AdSize size, long delayMs, boolean isRetry) {
        Log.d("com.vungle.warren.l", "retry " + placement.getId() + " in " + delayMs + " ms");
    }

    public void i(k_2 operation, Object settings, c advertisement, com.vungle.warren.model.l_2 placement, JsonObject adMarkup) {
        f.z(advertisement, placement.getId(), 0);
    }
}
