package com.vungle.warren.utility;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import widget.TrackedView;

/**
 * Visibility tracker (obfuscated name): d and e count the hidden and shown views, i and j mark that
 * the listeners in f heard of the first show and of the end; g maps the tracked views to their
 * listeners.
 */
public final class e_2 {
    public int d;
    public int e;
    public boolean i;
    public boolean j;
    public final CopyOnWriteArraySet<d_2> f = new CopyOnWriteArraySet<>();
    public final Map<TrackedView, d_2> g = new HashMap<>();
    public final Handler h = new Handler(Looper.getMainLooper());
}
