// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.Adjust.
package com.adjust.sdk;

/** Keeps the config; tracks and sends nothing. */
public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) { config = adjustConfig; }

    public static void onResume() {}

    public static void onPause() {}

    public static boolean isEnabled() { return config != null; }
}
