package com.bumptech.glide;

/**
 * Job completion states (an R8 outline parked in this package): the marker of a job that still
 * waits for its children (e), and the state a completed job hands back (m).
 */
public final class c {
    public static final Object e = new Object();

    private c() {
    }

    public static Object m(Object state) {
        return state;
    }
}
