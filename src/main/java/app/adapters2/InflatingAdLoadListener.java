/*
 * Handles a loaded native ad by inflating native_ad_container against the given parent, without
 * attaching it. It binds the ad into the layout's NativeAdView through the given NativeAdBinder.
 * The new layout then replaces whatever the ad container held.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class InflatingAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdBinder binder;
    public final ViewGroup parent;
    public final RelativeLayout adContainer;

    public InflatingAdLoadListener(NativeAdBinder binder, ViewGroup parent, RelativeLayout adContainer) {
        this.binder = binder;
        this.parent = parent;
        this.adContainer = adContainer;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // With attachToRoot false, the parent only supplies layout parameters; the layout is
        // placed in the separate ad container below.
        View adLayout = LayoutInflater.from(this.parent.getContext()).inflate(R.layout.native_ad_container, this.parent, false);
        NativeAdView adView = (NativeAdView) adLayout.findViewById(R.id.ad_view);
        NativeAdBinder.bind(this.binder, nativeAd, adView);
        // Clearing first keeps exactly one ad layout in the container each time an ad loads.
        this.adContainer.removeAllViews();
        this.adContainer.addView(adLayout);
    }
}
