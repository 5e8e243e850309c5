// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.Adjust.
package com.adjust.sdk;

/** Tracks and sends nothing. */
public final class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {}

    public static void onResume() {}

    public static void onPause() {}
}
