// Stand-in for the OMID SDK's TreeWalker (not served here): no ad views are measured, so walking does nothing.
package com.iab.omid.library.bytedance2.walking;

public class TreeWalker {
    private static final TreeWalker INSTANCE = new TreeWalker();

    public static TreeWalker getInstance() {
        return INSTANCE;
    }

    // Start or resume walking.
    public void a() {
    }

    // Stop walking.
    public void b() {
    }

    // Pause walking.
    public void c() {
    }
}
