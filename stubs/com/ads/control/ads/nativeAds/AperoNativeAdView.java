// Stand-in for the maker's ad library (com.ads.control), not served here: com.ads.control.ads.nativeAds.AperoNativeAdView.
package com.ads.control.ads.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/** Native ad slot: a load for an ad unit ends in no fill, so the slot stays empty. */
public class AperoNativeAdView extends FrameLayout {
    public AperoNativeAdView(Context context) {
        super(context);
    }

    public AperoNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AperoNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the native ad of the given unit into this view. */
    public void a(Activity activity, String adUnitId) {
        Log.d("AperoNativeAdView", "no fill for " + adUnitId);
    }
}
