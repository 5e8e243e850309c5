package com.vungle.warren;

import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import storage.AdDataStore;

/**
 * Session tracker (obfuscated name): m stores the events, k counts them, j is the batch size at
 * which they are sent. Nothing is sent: a batch is only logged, and the count goes back to 0.
 */
public final class k1_2 {
    private static k1_2 instance;

    public AdDataStore m;
    public final AtomicInteger k = new AtomicInteger();
    public int j = 20;

    public static synchronized k1_2 b() {
        if (instance == null) {
            instance = new k1_2();
        }
        return instance;
    }

    /** Records one event. */
    public void e(Object event) {
        Log.d("k1", "event " + event);
    }

    public static void a(k1_2 tracker, List events) {
        Log.d("k1", "session batch of " + (events != null ? events.size() : 0) + " events");
        tracker.k.set(0);
    }
}
