// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.android.gms.ads.NoFill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts a stand-in load outcome on the main looper, as the SDK reports loads asynchronously. */
public final class NoFill {
    private NoFill() {
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static LoadAdError error() { return LoadAdError.noFill(); }
}
