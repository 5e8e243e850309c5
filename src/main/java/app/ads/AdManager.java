/*
 * Keeps the app-wide ad state and starts ad loads and splash shows. The single instance from
 * getInstance holds the loaded splash interstitials, the timeout handler and task, and flags such
 * as timedOut and showWhenLoaded, which the load callbacks read and write. Each load method first
 * warns about ids listed in the test id resource and then starts the request with a callback
 * object. The splash show methods attach a content callback, check that the app is in the
 * foreground, show a loading dialog and post the actual show 800 ms later.
 */
package app.ads;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Arrays;

import app.imageutil.ImageUtils;
import config.SharedConfig;
import dialogs.LoadingAdsDialog;
import notifications.ChannelCompat;
import ph.talrolor.photoslideshowwithmusic.R;
import settings.AdSettings;

public final class AdManager {

    /**
     * Once set, AdLoadCallback drops both successful loads and load errors for the splash.
     */
    public boolean timedOut;
    /**
     * Filled by AdLoadCallback when a splash load succeeds and read by showSplash; null means
     * there is nothing to show.
     */
    public InterstitialAd splashInterstitial;
    public InterstitialAd splashMediumInterstitial;
    public RewardedAd rewardedAd;
    public static AdManager instance;
    public Context appContext;
    public int adState = 0;
    public int retryCount = 3;
    public LoadingAdsDialog loadingDialog;
    public boolean loading = false;
    public String rewardedAdId;

    public boolean splashShowing = false;
    public boolean showWhenLoaded = false;
    public boolean splashDismissed = false;
    public boolean mediumShowing = false;
    public boolean resumed = false;
    public boolean shouldDismissSplashDialog = false;
    public boolean loadingAppLovin = false;
    public boolean splashAppLovinDestroy = false;

    // Splash Ad Timeout vars
    public SplashAdTimeoutRunnable timeoutTask;
    /**
     * Handler and task for the splash load timeout. showSplash and AdLoadCallback remove the task
     * from this handler, and both skip that step when either is null.
     */
    public Handler timeoutHandler;

    /**
     * Posts a notification on the warning_ads channel. Unless SharedConfig.IS_DEBUG is true, it
     * then throws a RuntimeException, so a test id used outside debug stops the calling code.
     */
    public static void showTestIdWarning(Context c, int type, String id) {
        // The type picks the label: 2 banner, 3 interstitial, 4 rewarded, 5 native, and any other
        // value an empty label. The label is combined with the id for the notification text.
        String content = android.support.v4.media.a_2.x(type != 2
                ? type != 3 ? type != 4 ? type != 5 ? "" : "Native Ads: " : "Rewarded Ads: " : "Interstitial Ads: "
                : "Banner Ads: ", id);
        Notification notification = new NotificationCompat.Builder(c, "warning_ads")
                .setContentTitle("Found test ad id").setContentText(content)
                .setSmallIcon(R.drawable.ic_warn).build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(c);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Notification channels exist only from Android 8.0 (API 26), so the channel is created
        // only on those versions before notifying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelCompat.prepare();
            notificationManager.createNotificationChannel(com.google.firebase.concurrent.g_2.a());
        }
        // The type is also the notification id, so a second warning for the same ad kind replaces
        // the first.
        notificationManager.notify(type, notification);

        Log.e("AperoAdmob", "Found test ad id on debug : " + SharedConfig.IS_DEBUG);
        if (!SharedConfig.IS_DEBUG) {
            Log.e("AperoAdmob", "Found test ad id on environment production. use test id only for develop environment ");
            throw new RuntimeException(android.support.v4.media.a_2.g("Found test ad id on environment production. Id found: ",
                    id));
        }
    }

    public static AdManager getInstance() {
        // Created lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new AdManager();
            instance.splashShowing = false;
        }
        return instance;
    }

    public static void loadInterstitial(Context context, String id, ImageUtils callback) {
        if (Arrays.asList(context.getResources().getStringArray(R.array.list_id_test)).contains(id)) {
            showTestIdWarning(context, 3, id);
        }
        AdSettings.getInstance();
        // A per-id count is read from the setting_admod.pref preferences, keyed by the ad id. At
        // 100 or more no request is made and the callback gets onInterstitialLoaded(null) at once;
        // for example, a stored 99 still loads and 100 does not.
        if (context.getSharedPreferences("setting_admod.pref", 0).getInt(id, 0) >= 100) {
            callback.onInterstitialLoaded(null);
            return;
        }
        InterstitialAd.load(context, id, new AdRequest.Builder().build(),
                new InterstitialLoadCallback(callback, context));
    }

    public final void loadRewarded(final Activity activity, String id) {
        if (Arrays.asList(activity.getResources().getStringArray(R.array.list_id_test)).contains(id)) {
            showTestIdWarning(activity, 4, id);
        }
        AdSettings.getInstance();
        // Stored before the load so the id is already set when RewardedLoadCallback runs.
        rewardedAdId = id;
        AdSettings.getInstance();
        RewardedAd.load(activity, id, new AdRequest.Builder().build(), new RewardedLoadCallback(this, activity));
    }

    public final void loadNative(Context context, String id, ImageUtils callback) {
        if (Arrays.asList(context.getResources().getStringArray(R.array.list_id_test)).contains(id)) {
            showTestIdWarning(context, 5, id);
        }
        AdSettings.getInstance();
        // Video in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        // The native ad itself goes to NativeAdLoadListener, and failures and other ad events go
        // to NativeAdListener. Both get the same callback, context and id.
        AdLoader adLoader = new AdLoader.Builder(context, id)
                .forNativeAd(new NativeAdLoadListener(callback, context, id))
                .withAdListener(new NativeAdListener(this, callback, context, id))
                .withNativeAdOptions(adOptions)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public final void showSplash(final AppCompatActivity activity, final ImageUtils callback) {
        // Set before the null check and cleared again when there is no ad to show.
        splashShowing = true;
        Log.d("AperoAdmob", "onShowSplash: ");
        if (splashInterstitial == null) {
            splashShowing = false;
            callback.onAdStarted();
            return;
        }
        // The pending load timeout is cancelled first so it cannot fire while this show is under
        // way.
        if (timeoutHandler != null && timeoutTask != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
        }
        if (callback != null)
            callback.onAdImpression();
        // The content callback is attached before the foreground check. It uses mode 2 here and
        // mode 0 in showSplashMedium.
        splashInterstitial.setFullScreenContentCallback(
                new InterstitialCallback(this, callback, 2));
        // Showing is refused unless the whole app process is at least RESUMED. In that case the
        // callback gets onAdFailedToShow with code 0 and splashShowing is cleared.
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AperoAd"));
            Log.e("AperoAdmob", "onShowSplash: fail on background");
            splashShowing = false;
            return;
        }
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Any old dialog is dismissed before a new one is created. If show() throws, the flow
            // ends with onAdStarted; any other exception in this block only drops the dialog
            // reference, and the show still goes ahead.
            loadingDialog = new LoadingAdsDialog(activity, 0);
            try {
                loadingDialog.show();
            } catch (Exception throwable1) {
                splashShowing = false;
                callback.onAdStarted();
                return;
            }
        } catch (Exception exception) {
            loadingDialog = null;
            exception.printStackTrace();
        }
        // new Handler() uses the calling thread's Looper, so this method must run on a thread that
        // has one, such as the main thread. The InterstitialShowRunnable with mode 1 does the
        // actual show 800 ms later, while the loading dialog is up.
        Handler handler = new Handler();
        handler.postDelayed(new InterstitialShowRunnable(this, activity, callback, 1), 800);


    }

    /**
     * Same flow as showSplash, but for splashMediumInterstitial and with four differences: a
     * missing ad also reports onAdFailedToShow before onAdStarted, the load timeout is not
     * touched, the content callback uses mode 0, and the delayed runnable uses mode 3.
     */
    public final void showSplashMedium(AppCompatActivity activity, ImageUtils callback) {
        splashShowing = true;
        Log.d("AperoAdmob", "onShowSplashMedium: ");
        if (splashMediumInterstitial == null) {
            splashShowing = false;
            callback.onAdFailedToShow(new AdError(0, "mInterstitialSplashPriority null", "AperoAd"));
            callback.onAdStarted();
            return;
        }
        callback.onAdImpression();
        splashMediumInterstitial.setFullScreenContentCallback(new InterstitialCallback(this, callback, 0));
        if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            callback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AperoAd"));
            Log.e("AperoAdmob", "onShowSplash: fail on background");
            splashShowing = false;
            return;
        }
        // Dismissing the old dialog has its own try block, so a failure there clears the reference
        // but still lets a new dialog be created.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception exception) {
            loadingDialog = null;
            exception.printStackTrace();
        }
        try {
            loadingDialog = new LoadingAdsDialog(activity, 0);
            try {
                loadingDialog.show();
            } catch (Exception throwable1) {
                splashShowing = false;
                callback.onAdStarted();
                return;
            }
        } catch (Exception exception3) {
            loadingDialog = null;
            exception3.printStackTrace();
        }
        Handler handler = new Handler();
        handler.postDelayed(new InterstitialShowRunnable(this, activity, callback, 3), 800);
    }
}
