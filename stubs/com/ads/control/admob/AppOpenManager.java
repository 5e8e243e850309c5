// Stand-in for the maker's ad library (com.ads.control), not served here: com.ads.control.admob.AppOpenManager.
package com.ads.control.admob;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

/**
 * App-open ad manager: on each return to the foreground it shows a loaded resume ad, else asks
 * for one. Field names are the library's obfuscated ones: c/d/e normal, medium and high-floor
 * resume ads, f the splash ad; h/i/j their unit ids, k the resume id; l_3 the current activity.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    private static volatile AppOpenManager instance;
    /** True while an app-open ad is on screen. */
    public static boolean A;

    public AppOpenAd c, d, e, f;
    public String h, i, j, k;
    public Application m;
    public Activity l_3;
    public Dialog y;
    /** Activities over which no resume ad shows. */
    public final List<Class> u = new ArrayList<>();
    public boolean t, s, r, v, w;
    public long o, p;

    public static synchronized AppOpenManager c() {
        if (instance == null) instance = new AppOpenManager();
        return instance;
    }

    /** Asks for a resume ad when none is held; the stand-in SDK answers no fill. */
    public void a() {
        if (c != null || m == null || k == null) return;
        AppOpenAd.load(m, k, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        c = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: " + error.getMessage());
                    }
                });
    }

    /** The splash app-open ad is over (shown or not): drops the loading dialog. */
    public void b(boolean shown) {
        if (y != null && y.isShowing()) {
            try {
                y.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** Shows the splash app-open ad when one was loaded into f. */
    public void g(Context context, Object callback) {
        if (f != null && context instanceof Activity) {
            f.show((Activity) context);
        }
    }

    private void showResumeAd() {
        if (t || A || l_3 == null || u.contains(l_3.getClass())) return;
        AppOpenAd ad = e != null ? e : d != null ? d : c;
        if (ad == null) {
            a();
            return;
        }
        ad.show(l_3);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) showResumeAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) { l_3 = activity; }

    @Override
    public void onActivityResumed(Activity activity) { l_3 = activity; }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (l_3 == activity) l_3 = null;
    }
}
