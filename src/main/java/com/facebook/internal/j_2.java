package com.facebook.internal;

import app.ui.gesture.MoveGestureDetector;

/**
 * Shared base of two callbacks: g receives each move of a MoveGestureDetector; f creates an
 * instance of a class without running its constructor, which needs a JVM-specific allocator, so
 * the base refuses.
 */
public abstract class j_2 {
    public Object f(Class cls) throws Exception {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }

    public void g(MoveGestureDetector detector) {
    }
}
