package com.vungle.warren.utility;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.DispatchRunnable;

/**
 * Expiry checker of the Vungle copy (obfuscated name): e maps entries to the uptime at which they
 * expire; while any is left, h runs a (dropping the expired ones) every 30 seconds on g.
 */
public final class s_2 {
    public final Map<Object, Long> e = new ConcurrentHashMap<>();
    public final Handler g = new Handler(Looper.getMainLooper());
    public final Runnable h = new DispatchRunnable(this, 22);

    public void a() {
        long now = SystemClock.uptimeMillis();
        Iterator<Long> deadlines = e.values().iterator();
        while (deadlines.hasNext()) {
            if (deadlines.next() <= now) {
                deadlines.remove();
            }
        }
    }
}
