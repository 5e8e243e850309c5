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

    /** The error every stand-in load ends with. */
    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
