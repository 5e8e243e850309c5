// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.nativeAds.MaxNativeAdView.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/** Stays empty. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
