/*
 * Shows a loaded splash interstitial, or finishes the splash flow when none is loaded, but only
 * while the activity is in the foreground. Mode 1 shows adHolder.splashInterstitial, mode 2 shows
 * nothing and only completes the callback path, and any value other than 0, 1 and 2 shows
 * adHolder.splashMediumInterstitial. Each of these branches first checks that the activity is at
 * least RESUMED; if it is not, the branch dismisses the loading dialog, clears splashShowing and
 * reports onAdFailedToShow. adHolder.loadingDialog and the splashShowing and
 * shouldDismissSplashDialog flags are shared with AdManager and DialogDismissRunnable.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;

import app.imageutil.ImageUtils;

public final class InterstitialShowRunnable implements Runnable {
    public final int mode;
    public final AdManager adHolder;
    public final AppCompatActivity activity;
    /**
     * May be null, and every branch checks it before use. Without it an ad can still be shown, but
     * neither a start nor a failure is reported.
     */
    public final ImageUtils callback;

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                boolean splashShowing = this.adHolder.splashShowing;
                return;
            }
            case 1:
                // Only a RESUMED activity may show the ad. Any earlier state, STARTED included,
                // takes the else branch and is reported as a failed show.
                if (this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // With shouldDismissSplashDialog set, onAdStarted fires right away and the
                    // loading dialog is kept for another 1500 ms by posting a
                    // DialogDismissRunnable. new Handler() binds to the calling thread's Looper,
                    // so run must execute on a thread that has one.
                    if (this.adHolder.shouldDismissSplashDialog && this.callback != null) {
                        this.callback.onAdStarted();
                        new Handler().postDelayed(new DialogDismissRunnable(this.adHolder, this.activity, 0), 1500);
                    }
                    // If both the ad and the callback are null, neither inner branch runs and
                    // splashShowing stays true.
                    if (this.adHolder.splashInterstitial != null) {
                        Log.i("AperoAdmob", "start show InterstitialAd " + this.activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                        this.adHolder.splashInterstitial.show(this.activity);
                        // splashShowing is cleared as soon as show is called, before the ad itself
                        // reports that it appeared.
                        this.adHolder.splashShowing = false;
                    } else if (this.callback != null) {
                        // With no ad loaded, the dialog is dismissed at once. onAdStarted is
                        // called here only if the branch above did not already call it, so with
                        // shouldDismissSplashDialog true and no ad the callback still hears
                        // onAdStarted exactly once.
                        if (this.adHolder.loadingDialog != null) {
                            this.adHolder.loadingDialog.dismiss();
                        }
                        if (!this.adHolder.shouldDismissSplashDialog) {
                            this.callback.onAdStarted();
                        }
                        this.adHolder.splashShowing = false;
                    }
                } else {
                    if (!(this.adHolder.loadingDialog == null || !this.adHolder.loadingDialog.isShowing() || this.activity.isDestroyed())) {
                        this.adHolder.loadingDialog.dismiss();
                    }
                    // The failure path clears splashShowing whether or not a callback exists, and
                    // reports an AdError with code 0 and domain AperoAd.
                    this.adHolder.splashShowing = false;
                    Log.e("AperoAdmob", "onShowSplash:   show fail in background after show loading ad");
                    if (this.callback != null) {
                        this.callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AperoAd"));
                    }
                }
                return;
            // Mode 2 never shows an ad. On a resumed activity it only dismisses the dialog and
            // reports the start, and when the callback is null splashShowing keeps its previous
            // value.
            case 2:
                if (this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    if (this.adHolder.shouldDismissSplashDialog && this.callback != null) {
                        this.callback.onAdStarted();
                        new Handler().postDelayed(new DialogDismissRunnable(this.adHolder, this.activity, 2), 1500);
                    }
                    if (this.callback != null) {
                        if (this.adHolder.loadingDialog != null) {
                            this.adHolder.loadingDialog.dismiss();
                        }
                        if (!this.adHolder.shouldDismissSplashDialog) {
                            this.callback.onAdStarted();
                        }
                        this.adHolder.splashShowing = false;
                    }
                } else {
                    if (!(this.adHolder.loadingDialog == null || !this.adHolder.loadingDialog.isShowing() || this.activity.isDestroyed())) {
                        this.adHolder.loadingDialog.dismiss();
                    }
                    this.adHolder.splashShowing = false;
                    Log.e("AperoAdmob", "onShowSplash:   show fail in background after show loading ad");
                    if (this.callback != null) {
                        this.callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AperoAd"));
                    }
                }
                return;
            default:
                // Same flow as mode 1, but using the medium interstitial and a
                // DialogDismissRunnable built with mode 1.
                if (this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    if (this.adHolder.shouldDismissSplashDialog && this.callback != null) {
                        this.callback.onAdStarted();
                        new Handler().postDelayed(new DialogDismissRunnable(this.adHolder, this.activity, 1), 1500);
                    }
                    if (this.adHolder.splashMediumInterstitial != null) {
                        Log.i("AperoAdmob", "start show InterstitialAd " + this.activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                        this.adHolder.splashMediumInterstitial.show(this.activity);
                        this.adHolder.splashShowing = false;
                    } else if (this.callback != null) {
                        if (this.adHolder.loadingDialog != null) {
                            this.adHolder.loadingDialog.dismiss();
                        }
                        if (!this.adHolder.shouldDismissSplashDialog) {
                            this.callback.onAdStarted();
                        }
                        this.adHolder.splashShowing = false;
                    }
                } else {
                    if (!(this.adHolder.loadingDialog == null || !this.adHolder.loadingDialog.isShowing() || this.activity.isDestroyed())) {
                        this.adHolder.loadingDialog.dismiss();
                    }
                    this.adHolder.splashShowing = false;
                    Log.e("AperoAdmob", "onShowSplash: show fail in background after show loading ad");
                    if (this.callback != null) {
                        this.callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AperoAd"));
                    }
                }
                return;
        }
    }

    public InterstitialShowRunnable(AdManager adHolder, AppCompatActivity activity, ImageUtils callback, int mode) {
        this.mode = mode;
        this.adHolder = adHolder;
        this.activity = activity;
        this.callback = callback;
    }
}
