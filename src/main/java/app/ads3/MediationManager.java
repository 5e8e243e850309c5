package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import ad.callbacks.AdController;
import ad.callbacks.ObjectHolder;
import app.ads2.AdStatus;
import app.ads2.InterstitialAdHolder;
import app.ads2.RewardedAdHolder;
import app.imageutil.ImageUtils;

/**
 * The AppLovin MAX side of the ads (mediation provider 1): the splash interstitial and its flags,
 * and the loads the ad facade asks for.
 */
public final class MediationManager implements AdController {
    private static MediationManager instance;

    /** Application context, set at start. */
    public Context context;
    /** Activity of the last load or show, for click logging. */
    public Activity activity;
    /** The splash interstitial. */
    public MaxInterstitialAd interstitialAd;
    public boolean showing;
    public boolean loaded;
    public boolean loading;
    public boolean timedOut;
    /** The 5 s check found no ad yet: show as soon as it loads. */
    public boolean showPending;
    /** The splash load is still running. */
    public boolean showLoadingSplash;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    private MediationManager() {
    }

    public static synchronized MediationManager getInstance() {
        if (instance == null) {
            instance = new MediationManager();
        }
        return instance;
    }

    /**
     * Starts loading the splash interstitial; the splash sets its listener.
     */
    public MaxInterstitialAd createAd(Context context, String adUnitId) {
        timedOut = false;
        showPending = false;
        loading = true;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        MaxInterstitialAd ad = new MaxInterstitialAd(adUnitId, context);
        if (activity != null) {
            ad.setRevenueListener(new RevenueListener(activity, 1));
        }
        ad.loadAd();
        return ad;
    }

    /**
     * Cancels the splash's 30 s timeout.
     */
    public void cancelTimeout() {
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * Shows the splash interstitial; without a ready one the listener hears onAdClosed at once.
     */
    public void showInterstitial(Activity activity, ImageUtils listener) {
        if (interstitialAd == null || !interstitialAd.isReady()) {
            loading = false;
            listener.onAdClosed();
            return;
        }
        this.activity = activity;
        showing = true;
        interstitialAd.setListener(new MediationListener(this, activity, listener));
        interstitialAd.showAd();
    }

    public void loadInterstitial(Context context, String adUnitId, InterstitialAdHolder holder) {
        MaxInterstitialAd ad = new MaxInterstitialAd(adUnitId, context);
        // The listener moves the ad into the holder once it has loaded.
        ad.setListener(new ObjectHolder(holder, ad, null, 0));
        if (context instanceof Activity) {
            ad.setRevenueListener(new RevenueListener((Activity) context, 1));
        }
        ad.loadAd();
    }

    public void loadRewarded(Activity activity, String adUnitId, final RewardedAdHolder holder) {
        this.activity = activity;
        MaxRewardedAd ad = MaxRewardedAd.getInstance(adUnitId, activity);
        holder.maxRewardedAd = ad;
        ad.setListener(new RewardedAdListener(this, new ImageUtils(0) {
            @Override
            public void onAdLoaded() {
                holder.status = AdStatus.AD_LOADED;
            }

            @Override
            public void onMaxAdError(MaxError error) {
                holder.status = AdStatus.AD_LOAD_FAIL;
            }
        }, 0));
        ad.setRevenueListener(new RevenueListener(activity, 0));
        ad.loadAd();
    }

    public void loadNative(Activity activity, String adUnitId, ImageUtils callback) {
        this.activity = activity;
        MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, activity);
        loader.setNativeAdListener(new NativeAdListener(this, callback));
        loader.setRevenueListener(new RevenueListener(activity, 2));
        Log.d("AppLovin", "loadNative: " + adUnitId);
        loader.loadAd();
    }
}
