/*
 * The launch screen. It restores the saved language and starts a splash ad load along one of two
 * paths, chosen by AdHelper's config type. Type 0 loads an interstitial through AdManager plus an
 * app-open ad, and type 1 loads an interstitial through MediationManager. Each path posts
 * runnables at 5 and 30 seconds. The static openNextScreen sends a first launch to
 * LanguageActivity and later launches to HomeActivity, finishing the activity either way. The
 * connectivity receiver is registered in onResume and unregistered in onPause, and skipResume
 * stops the first onResume from running the resume ad logic.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.MutableLiveData;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import app.ads.JsEvalTask;
import app.ads.SplashAdTimeoutRunnable;
import app.ads.AdLoadCallback;
import app.ads.AdManager;
import app.ads.AppOpenLoadCallback2;
import app.ads.InterstitialShowRunnable;
import app.ads.AdManager;

import ad.callbacks.AdsInitTask;
import ad.callbacks.AdHelper;
import ad.callbacks.AdRequestCallback;
import ad.callbacks.SplashCallback;
import ad.callbacks.ResumeCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.ads3.MediationManager;
import app.ads3.MediationListener;
import app.ads3.ShowTask;

import app.imageutil.ImageUtils;
import app.ui2.SplashActivityCallback;

import localization.LocaleHelper;

import app.network.Listener;
import app.network.ConnectivityReceiver;

import ph.talrolor.photoslideshowwithmusic.MyApplication;

public class SplashActivity extends AppCompatActivity implements Listener {

    public ConnectivityReceiver connectivityReceiver;
    public Intent homeIntent;
    /**
     * Starts true, so the onResume right after onCreate only registers the receiver; later resumes
     * run the resume ad logic.
     */
    public boolean skipResume;

    public SplashActivity() {
        new ArrayList<>();
        skipResume = true;
    }

    /**
     * Reads "is_first_open_app" from "MyPrefs" with a default of true, so with no stored value the
     * user goes to LanguageActivity. Otherwise the homeIntent from onCreate is used, so onCreate
     * must have run first.
     */
    public static void openNextScreen(SplashActivity activity) {
        boolean isFirstOpen = activity.getSharedPreferences("MyPrefs", 0).getBoolean("is_first_open_app", true);

        if (isFirstOpen) {
            // On a first open with AppState.isEnabled, only remote config is fetched, and only
            // when online. Otherwise, if the dispatcher's LiveData has no value yet, two ad loads
            // start: one with the primary ID and one with the secondary ID. Each load has its own
            // AdRequestCallback tag, and both share one SplashActivityCallback.
            if (AppState.isEnabled) {
                if (ImageUtils.isNetworkConnected()) {
                    MyApplication.fetchRemoteConfig();
                }
            } else if (((MutableLiveData) MyApplication.appInstance.dispatcher.payload).getValue() == null) {
                AdManager.getInstance();

                AdHelper adHelper = AdHelper.getInstance();
                String primaryId = AdUnitIds.primaryAdId;
                String secondaryId = AdUnitIds.secondaryAdId;
                SplashActivityCallback callback = new SplashActivityCallback(activity, 1);

                // AdHelper's loading, loaded and ad fields are cleared before both loads so they
                // start from an empty state.
                adHelper.loading = false;
                adHelper.loaded = false;
                adHelper.adObject = null;

                AdRequestCallback cb1 = new AdRequestCallback(adHelper, callback, 1);
                adHelper.load(activity, primaryId, cb1);

                AdRequestCallback cb2 = new AdRequestCallback(adHelper, callback, 2);
                adHelper.load(activity, secondaryId, cb2);
            }

            activity.startActivity(new Intent(activity, LanguageActivity.class));
        } else {
            activity.startActivity(activity.homeIntent);
        }
        // Finishing in both branches keeps the splash screen off the back stack.
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(128);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // The saved language, defaulting to "en", is stored in AppState so that other screens
        // apply the same locale. It must be set before the locale is applied here.
        AppState.languageCode = getSharedPreferences("MyPrefs", 0).getString("selected_language", "en");
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558439);
        connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.setListener(this);
        // onResume registers this receiver and onPause unregisters it.
        homeIntent = new Intent(this, HomeActivity.class);

        AdManager.getInstance();

        AdHelper adHelper = AdHelper.getInstance();
        SplashActivityCallback callback = new SplashActivityCallback(this, 0);

        // The path is chosen from AdHelper's config type; any value other than 0 or 1 starts no ad
        // load in onCreate.
        int type = adHelper.config.type;
        if (type == 0) {
            adHelper.showOnLoad = false;
            adHelper.showing = false;

            AdManager interstitialManager = AdManager.getInstance();
            SplashCallback splashCallback = new SplashCallback(adHelper, this, callback, 0);

            // The manager's flags are reset before the timers are posted, and splashShowing is set
            // to true before the load starts.
            interstitialManager.showWhenLoaded = false;
            interstitialManager.timedOut = false;
            Log.i("AperoAdmob",
                    "loadSplashInterstitalAds  start time loading:" + Calendar.getInstance().getTimeInMillis()
                            + "    ShowLoadingSplash:" + interstitialManager.splashShowing);

            AdManager.getInstance();

            // Variant 0 runs after 5 seconds and variant 1 after 30. The 30-second one is kept in
            // timeoutHandler and timeoutTask, so it can later be removed from that handler.
            new Handler().postDelayed(new SplashAdTimeoutRunnable(interstitialManager, this, splashCallback, 0), 5000L);
            Handler handler = new Handler();
            interstitialManager.timeoutHandler = handler;

            SplashAdTimeoutRunnable timeoutTask = new SplashAdTimeoutRunnable(interstitialManager, this, splashCallback, 1);
            interstitialManager.timeoutTask = timeoutTask;
            handler.postDelayed(timeoutTask, 30000L);

            interstitialManager.splashShowing = true;
            AdManager.loadInterstitial(this, "YOUR_SPLASH_AD_UNIT_ID",
                    new AdLoadCallback(interstitialManager, this, splashCallback));

            AppOpenManager manager = AppOpenManager.c();
            SplashCallback callback2 = new SplashCallback(adHelper, this, callback, 1);
            manager.getClass();

            AdManager.getInstance();

            // The app-open load gets its own 30-second runnable; the handler, that runnable and
            // the start time are all handed to the load callback.
            long startTime = System.currentTimeMillis();
            androidx.activity.a_2 timeoutRunnable = new androidx.activity.a_2(callback2, 7);
            Handler handler1 = new Handler();
            handler1.postDelayed(timeoutRunnable, 30000L);

            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(this, manager.k, adRequest, 1,
                    new AppOpenLoadCallback2(manager, callback2, handler1, timeoutRunnable, this, startTime));

        } else if (type == 1) {
            // Same timer pattern on MediationManager: flags reset, ad created, ShowTask 0 posted
            // at 5 seconds and ShowTask 1 at 30 seconds with the latter kept on the manager. Then
            // showLoadingSplash is set and the listener attached.
            MediationManager mediationManager = MediationManager.getInstance();
            AdsInitTask initTask = new AdsInitTask(adHelper, callback, 1);

            mediationManager.showing = false;
            mediationManager.loaded = false;
            Log.i("AppLovin", "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().getTimeInMillis() + " ShowLoadingSplash:" + mediationManager.showLoadingSplash);

            AdManager.getInstance();
            String splashId = "YOUR_SPLASH_AD_UNIT_ID";

            mediationManager.interstitialAd = mediationManager.createAd(this, splashId);

            new Handler().postDelayed(new ShowTask(mediationManager, this, initTask, 0), 5000);

            Handler timeoutHandler = new Handler();
            mediationManager.timeoutHandler = timeoutHandler;
            ShowTask timeoutRunnable = new ShowTask(mediationManager, this, initTask, 1);
            mediationManager.timeoutRunnable = timeoutRunnable;
            timeoutHandler.postDelayed(timeoutRunnable, 30000);

            mediationManager.showLoadingSplash = true;
            mediationManager.interstitialAd.setListener(new MediationListener(mediationManager, this, initTask));
        }
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so this depends on onResume having run first.
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume for the connectivity change broadcast, so the receiver is
        // active only while this screen is in front.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        if (skipResume) {
            skipResume = false;
            return;
        }
        // On later resumes, type 0 posts InterstitialShowRunnable on the main looper after 1
        // second. Type 1 posts JsEvalTask after 1 second, but only when an interstitial exists and
        // no splash loading is showing.
        AdHelper adHelper = AdHelper.getInstance();
        SplashActivityCallback callback = new SplashActivityCallback(this, 2);
        int type = adHelper.config.type;
        if (type == 0) {
            AdManager interstitialManager = AdManager.getInstance();
            ResumeCallback resumeCallback = new ResumeCallback(callback, 2);
            interstitialManager.getClass();
            new Handler(getMainLooper()).postDelayed(new InterstitialShowRunnable(interstitialManager, this, resumeCallback, 0), 1000L);
        } else if (type == 1) {
            MediationManager mediationManager = MediationManager.getInstance();
            AdsInitTask initTask = new AdsInitTask(adHelper, callback, 4);
            mediationManager.getClass();
            if (MediationManager.getInstance().interstitialAd != null && !MediationManager.getInstance().showLoadingSplash) {
                new Handler(getMainLooper()).postDelayed(new JsEvalTask(mediationManager, this, 1, initTask), 1000);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onFailure() {

    }
}
