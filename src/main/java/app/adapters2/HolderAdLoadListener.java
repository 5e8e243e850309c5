/*
 * Handles a loaded native ad for an AdLoadListener holder. It inflates the ad container layout
 * against the holder's container and binds the ad into its NativeAdView through NativeAdBinder. It
 * then makes that layout the only child of the holder's ad layout.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class HolderAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdLoadListener holder;

    public HolderAdLoadListener(AdLoadListener holder) {
        this.holder = holder;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        View adLayout;
        adLayout = LayoutInflater.from(this.holder.container.getContext()).inflate(R.layout.native_ad_container, this.holder.container, false);

        NativeAdView adView = (NativeAdView) adLayout.findViewById(R.id.ad_view);
        NativeAdBinder.bind(this.holder.holder, nativeAd, adView);
        // Removing the old children first means a later load replaces the ad rather than stacking
        // a second one.
        this.holder.adLayout.removeAllViews();
        this.holder.adLayout.addView(adLayout);
    }
}
