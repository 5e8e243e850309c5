/*
 * Delayed check on the splash interstitial, run as one of two kinds. Kind 0 is the delay check: if
 * an ad is loaded it reports the ad as ready, otherwise it sets the manager's showWhenLoaded flag.
 * Any other kind is the timeout: it sets timedOut first, then either reports the loaded ad as
 * ready or tells the listener the splash timed out and clears splashShowing. Both kinds read the
 * manager's splashInterstitial at the moment they run, not when they were scheduled.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.SplashAdCallback;
import app.imageutil.ImageUtils;

public final class SplashAdTimeoutRunnable implements Runnable {
    public final Context context;
    public final AdManager adHolder;
    public final ImageUtils listener;
    public final boolean showImmediately;
    public final int kind;

    public SplashAdTimeoutRunnable(AdManager adManager, Context context, SplashAdCallback splashCallback, int kind) {
        this.kind = kind;
        this.adHolder = adManager;
        // Always false here, so when an ad is present run() calls onSplashAdReady instead of
        // showSplash.
        this.showImmediately = false;
        this.context = context;
        this.listener = splashCallback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                if (adHolder.splashInterstitial != null) {
                    Log.i("AperoAdmob", "loadSplashInterstitalAds:show ad on delay ");
                    if (showImmediately) {
                        adHolder.showSplash((AppCompatActivity) context, listener);
                    } else {
                        listener.onSplashAdReady();
                    }
                } else {
                    Log.i("AperoAdmob", "loadSplashInterstitalAds: delay validate");
                    adHolder.showWhenLoaded = true;
                }
                break;
            }
            default: {
                Log.e("AperoAdmob", "loadSplashInterstitalAds: on timeout");
                adHolder.timedOut = true;
                if (adHolder.splashInterstitial != null) {
                    Log.i("AperoAdmob", "loadSplashInterstitalAds:show ad on timeout ");
                    if (showImmediately) {
                        adHolder.showSplash((AppCompatActivity) context, listener);
                    } else {
                        listener.onSplashAdReady();
                    }
                } else {
                    // Without a listener the timeout is not reported and splashShowing is left
                    // unchanged.
                    if (listener != null) {
                        listener.onSplashTimeout();
                        adHolder.splashShowing = false;
                    }
                }
                break;
            }
        }
    }
}
