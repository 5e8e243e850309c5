package com.bumptech.glide;

/**
 * Job completion states (R8 outline parked in this package): the marker of a job that waits for
 * its children (e), and the unboxing of a completed state (m).
 */
public final class c {
    public static final Object e = new Object();

    private c() {
    }

    /** A state boxed for an incomplete job gives the boxed state; any other state is itself. */
    public static Object m(Object state) {
        return state instanceof Box ? ((Box) state).state : state;
    }

    /** A completed state that is itself incomplete, boxed so it is not taken for a job's own. */
    public static final class Box {
        public final Object state;

        public Box(Object state) {
            this.state = state;
        }
    }
}
