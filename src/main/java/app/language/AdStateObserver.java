/*
 * Reacts to native ad state changes on the first-open language screen. A failed load hides the
 * activity's ad container. A loaded ad is handed to AdHelper, which fills that container and its
 * shimmer placeholder.
 */
package app.language;

import android.view.View;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talroza.apero.languageopen.LanguageFirstOpenActivity;

import ad.callbacks.AdHelper;

import app.ads2.AdStatus;
import app.ads2.NativeAdHolder;

public final class AdStateObserver implements Observer<NativeAdHolder> {
    public final LanguageFirstOpenActivity activity;
    public final ShimmerFrameLayout shimmerFrameLayout;

    public AdStateObserver(LanguageFirstOpenActivity activity, ShimmerFrameLayout shimmerFrameLayout) {
        this.activity = activity;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    public void onChanged(NativeAdHolder state) {
        // Null states, and any status other than failed or loaded, are ignored, which leaves the
        // container as it was.
        if (state == null) return;
        if (state.status == AdStatus.AD_LOAD_FAIL) {
            activity.binding.nativeAdContainer.setVisibility(View.GONE);
        } else if (state.status == AdStatus.AD_LOADED) {
            AdHelper.getInstance().populateNativeAdView(activity, state, activity.binding.nativeAdContainer, shimmerFrameLayout);
        }
    }
}
