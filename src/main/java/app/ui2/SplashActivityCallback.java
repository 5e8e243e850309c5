/*
 * Routes ad events on the splash screen by mode. Mode 0 shows the app-open or interstitial ad once
 * it is ready, and opens the next screen on a load failure or when told to move on. Mode 1
 * publishes the native ad, or null after a load failure, through the application's dispatcher
 * LiveData. Mode 2 opens the next screen after a show failure or a next action unless the activity
 * is finishing. Events that do not match a mode are ignored.
 */
package app.ui2;

import androidx.lifecycle.MutableLiveData;

import com.ads.control.admob.AppOpenManager;

import ad.callbacks.AdHelper;
import ad.callbacks.AdLoadCallback;
import ad.callbacks.MediationLoadCallback;
import ads.AdEventListener;
import app.ads.AdManager;
import app.ads.SplashAdCallback;
import app.ads2.AdBridge;
import app.ads2.NativeAdHolder;
import app.ads3.MediationManager;
import listener.AdStatusListener;
import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.act.SplashActivity;

public final class SplashActivityCallback extends AdStatusListener {

    public final SplashActivity activity;
    public final int mode;

    public SplashActivityCallback(SplashActivity splashActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(AdBridge adBridge) {
        switch (this.mode) {
            case 0: {
                // In mode 0 a load failure skips the ad and navigates at once, without the
                // isFinishing check that mode 2 uses.
                SplashActivity.openNextScreen(activity);
                return;
            }
            // Posting null tells observers of the payload that the load ended without an ad. The
            // payload must be a MutableLiveData for the cast to succeed, and postValue delivers
            // the value on the main thread.
            case 1: {
                ((MutableLiveData) MyApplication.appInstance.dispatcher.payload).postValue(null);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShow(AdBridge adBridge) {
        switch (this.mode) {
            case 2: {
                if (!this.activity.isFinishing()) {
                    SplashActivity.openNextScreen(this.activity);
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAppOpenReady() {
        switch (this.mode) {
            case 0: {
                // The app-open ad is shown through AppOpenManager, reporting to a SplashAdCallback
                // built around this listener.
                AppOpenManager.c().g(activity, new SplashAdCallback(this, 5));
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onInterstitialReady() {
        switch (this.mode) {
            case 0: {
                AdHelper helper = AdHelper.getInstance();
                AdEventListener listener = new AdEventListener(this, 5);
                // helper.config.type picks the network: 0 shows through AdManager.showSplash, 1
                // shows through MediationManager.showInterstitial, and any other value shows
                // nothing and does not navigate from here.
                int provider = helper.config.type;
                if (provider != 0) {
                    if (provider == 1) {
                        MediationManager.getInstance().showInterstitial(this.activity, new MediationLoadCallback(helper, listener, 2));
                    }
                } else {
                    AdManager.getInstance().showSplash(this.activity, new AdLoadCallback(listener, 0));
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAdHolder nativeHolder) {
        switch (this.mode) {
            case 1: {
                ((MutableLiveData) MyApplication.appInstance.dispatcher.payload).postValue(nativeHolder);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onNextAction() {
        // Mode 0 always moves on; mode 2 moves on only while the activity is not finishing; mode 1
        // ignores this event.
        int mode = this.mode;
        SplashActivity activity = this.activity;
        switch (mode) {
            case 0: {
                SplashActivity.openNextScreen(activity);
                return;
            }
            case 2: {
                if (!activity.isFinishing()) {
                    SplashActivity.openNextScreen(activity);
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
