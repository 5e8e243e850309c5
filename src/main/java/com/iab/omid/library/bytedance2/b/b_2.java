package com.iab.omid.library.bytedance2.b;

/**
 * Tracks whether the app is in use and tells its listener; b starts tracking, c stops.
 */
public final class b_2 {
    private static final b_2 instance = new b_2();
    private a_2 listener;
    private boolean started;

    public static b_2 a() {
        return instance;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void b() {
        started = true;
    }

    public void c() {
        started = false;
    }

    /** Told true when the app becomes active and false when it leaves. */
    public interface a_2 {
        void a(boolean active);
    }
}
