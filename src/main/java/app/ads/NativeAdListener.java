package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.imageutil.ImageUtils;
import coroutines.AdClickRouter;

/**
 * Ad events of AdManager.loadNative: a failed load goes to the callback as onLoadAdError, a click
 * as onAdShown and an impression as onAdDismissedFullScreenContent (the splash hook names).
 */
public final class NativeAdListener extends AdListener {
    public final ImageUtils callback;
    public final Context context;
    public final String adUnitId;

    public NativeAdListener(AdManager manager, ImageUtils callback, Context context, String adUnitId) {
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("AperoAdmob", "NativeAd onAdFailedToLoad: " + error.getMessage());
        callback.onLoadAdError(error);
    }

    @Override
    public void onAdClicked() {
        AdClickRouter.logAdClick(context, adUnitId);
        callback.onAdShown();
    }

    @Override
    public void onAdImpression() {
        callback.onAdDismissedFullScreenContent();
    }
}
