package ad.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adevents.AdEventListener;
import ads.AdCallback;
import app.ads.AdLoadListener;
import app.ads.AdManager;
import app.ads.RewardedLoadHandler;
import app.ads.UserRewardListener;
import app.ads2.AdBridge;
import app.ads2.AdStatus;
import app.ads2.InterstitialAdHolder;
import app.ads2.NativeAdHolder;
import app.ads2.RewardedAdHolder;
import app.ads3.MediationListener;
import app.ads3.MediationManager;
import app.ads3.RewardedAdListener;
import app.adsconfig.AdsConfig;
import app.imageutil.ImageUtils;
import app.receiver.EventReceiver;
import ph.talrolor.photoslideshowwithmusic.R;

/**
 * The screens' ad facade. It loads and shows through AdMob (config.type 0, AdManager) or AppLovin
 * MAX (type 1, MediationManager), and reports to the app-facing listeners.
 */
public final class AdHelper {
    private static AdHelper instance;

    public AdsConfig config;
    // Splash flow: showing turns true at the first event that ends the splash wait (next screen,
    // or an ad ready to show). SplashActivity clears both before it starts.
    public boolean showOnLoad;
    public boolean showing;
    // Language-screen native preload: loading is set by the first failed request, loaded once an
    // ad was handed on, adObject is that ad. SplashActivity clears them before the two requests.
    public boolean loading;
    public boolean loaded;
    public Object adObject;
    /** Set-up log (Adjust, SDK init). */
    public final StringBuilder logBuilder = new StringBuilder();
    public EventReceiver receiver;

    private AdHelper() {
    }

    public static synchronized AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    private boolean useMax() {
        return config != null && config.type == 1;
    }

    /**
     * Loads one native ad for the language screen; the callback picks between the two requests.
     */
    public void load(Activity activity, String adUnitId, AdRequestCallback callback) {
        if (useMax()) {
            MediationManager.getInstance().loadNative(activity, adUnitId, new MaxNativeLayoutCallback(callback));
        } else {
            AdManager.getInstance().loadNative(activity, adUnitId, new AdmobNativeLayoutCallback(callback));
        }
    }

    /**
     * Starts loading an interstitial; the holder turns ready when it arrives.
     */
    public InterstitialAdHolder loadInterstitial(Context context, String adUnitId) {
        InterstitialAdHolder holder = new InterstitialAdHolder();
        holder.status = AdStatus.AD_LOADING;
        if (useMax()) {
            MediationManager.getInstance().loadInterstitial(context, adUnitId, holder);
        } else {
            AdManager.loadInterstitial(context, adUnitId, new AdLoadListener(AdManager.getInstance(), holder, 1));
        }
        return holder;
    }

    /**
     * Starts loading a rewarded ad; the holder turns ready when it arrives.
     */
    public RewardedAdHolder loadAd(Activity activity, String adUnitId) {
        RewardedAdHolder holder = new RewardedAdHolder();
        holder.status = AdStatus.AD_LOADING;
        if (useMax()) {
            MediationManager.getInstance().loadRewarded(activity, adUnitId, holder);
        } else {
            AdManager manager = AdManager.getInstance();
            RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                    new RewardedLoadHandler(manager, new AdLoadListener(manager, holder, 2), activity));
        }
        return holder;
    }

    /**
     * Shows a loaded interstitial. The listener hears onAdClosed when the user closes it; without
     * a ready ad it hears a show failure and onNextAction at once.
     */
    public void showInterstitial(Activity activity, InterstitialAdHolder holder, AdCallback listener) {
        if (holder == null || !holder.isReady()) {
            notShown(listener, "Interstitial ad not ready");
            return;
        }
        MaxInterstitialAd maxAd = holder.maxInterstitial;
        if (maxAd != null && maxAd.isReady()) {
            maxAd.setListener(new MediationListener(MediationManager.getInstance(), activity, new MediationLoadCallback(this, listener, 1)));
            maxAd.showAd();
            return;
        }
        InterstitialAd ad = holder.interstitialAd;
        ad.setFullScreenContentCallback(new ShowCallback(new InterstitialShowCallback(listener, activity, holder)));
        ad.show(activity);
    }

    /**
     * Shows a loaded rewarded ad. The reward reaches the listener through onRewardEarned, the close
     * through onAdClosed.
     */
    public void showAd(Activity activity, RewardedAdHolder holder, AdEventListener listener) {
        if (holder == null || !holder.isAdReady()) {
            notShown(listener, "Rewarded ad not ready");
            return;
        }
        RewardedAd ad = holder.rewardedAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new ShowCallback(new AdLoadCallback(listener, 1)));
            ad.show(activity, new UserRewardListener(listener, 0));
            return;
        }
        MaxRewardedAd maxAd = holder.maxRewardedAd;
        MediationManager manager = MediationManager.getInstance();
        manager.activity = activity;
        maxAd.setListener(new RewardedAdListener(manager, new MediationLoadCallback(this, listener, 1), 0));
        maxAd.showAd();
    }

    private static void notShown(AdEventListener listener, String message) {
        listener.onAdFailedToShow(new AdBridge(new AdError(0, message, "AperoAd")));
        listener.onNextAction();
    }

    public void populateNativeAdView(Activity activity, NativeAdHolder holder, ViewGroup container, ShimmerFrameLayout shimmer) {
        showNativeAd(activity, holder, container, shimmer);
    }

    /**
     * Puts a loaded native ad into the container in place of the shimmer placeholder. An AdMob ad
     * is bound into the layout the holder names; a MAX ad comes as a ready view. With no ad the
     * container is hidden.
     */
    public void showNativeAd(Activity activity, NativeAdHolder holder, ViewGroup container, ShimmerFrameLayout shimmer) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        View adView = null;
        if (holder != null && holder.nativeView != null) {
            adView = holder.nativeView;
        } else if (holder != null && holder.nativeAd != null) {
            adView = LayoutInflater.from(activity).inflate(holder.type, container, false);
            bindNativeAd(adView, holder.nativeAd);
        }
        if (adView == null) {
            container.setVisibility(View.GONE);
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    private static void bindNativeAd(View layout, NativeAd ad) {
        NativeAdView adView = layout instanceof NativeAdView ? (NativeAdView) layout : (NativeAdView) layout.findViewById(R.id.ad_view);
        if (adView == null) {
            return;
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        setText(adView.getHeadlineView(), ad.getHeadline());
        setText(adView.getBodyView(), ad.getBody());
        setText(adView.getCallToActionView(), ad.getCallToAction());
        View icon = adView.getIconView();
        if (icon instanceof ImageView) {
            if (ad.getIcon() != null) {
                ((ImageView) icon).setImageDrawable(ad.getIcon().getDrawable());
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        adView.setNativeAd(ad);
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            if (text != null) {
                ((TextView) view).setText(text);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns an AdMob full-screen ad's events into the ImageUtils hooks, as the splash callbacks
     * do: click to onAdShown, impression to onAdDismissedFullScreenContent, close to onAdStarted
     * then onAdClicked, a show failure to onAdFailedToShow then onAdStarted.
     */
    static final class ShowCallback extends FullScreenContentCallback {
        final ImageUtils host;

        ShowCallback(ImageUtils host) {
            this.host = host;
        }

        @Override
        public void onAdClicked() {
            host.onAdShown();
        }

        @Override
        public void onAdImpression() {
            host.onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            host.onAdStarted();
            host.onAdClicked();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            host.onAdFailedToShow(adError);
            host.onAdStarted();
        }
    }
}
