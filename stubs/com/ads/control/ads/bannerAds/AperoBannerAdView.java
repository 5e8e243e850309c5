// Stand-in for the maker's ad library (com.ads.control), not served here: com.ads.control.ads.bannerAds.AperoBannerAdView.
package com.ads.control.ads.bannerAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/** Banner slot: a load ends in no fill, so the slot stays empty. */
public class AperoBannerAdView extends FrameLayout {
    public AperoBannerAdView(Context context) {
        super(context);
    }

    public AperoBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AperoBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the banner of the given unit for the activity. */
    public static void a(Activity activity, String adUnitId) {
        Log.d("AperoBannerAdView", "no fill for " + adUnitId);
    }
}
