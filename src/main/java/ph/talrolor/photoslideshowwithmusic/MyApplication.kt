/*
 * Sets up process-wide state when the application starts: it stores the instance and preferences
 * in companion fields, bumps a launch counter, and initializes Firebase, Crashlytics and remote
 * config. It then builds an AdsConfig, hands it to AdHelper, and configures Adjust attribution.
 * The config's type selects whether AdMob or AppLovin MAX is initialized. Facebook app-events
 * flush broadcasts are routed to an EventReceiver. Every companion field stays null or at its
 * default until onCreate runs, and fetchRemoteConfig and saveUpdateKey depend on remoteConfig and
 * prefs being assigned there first.
 */
package ph.talrolor.photoslideshowwithmusic

import ad.callbacks.ActivityCallbacks
import ad.callbacks.AdHelper
import ad.callbacks.AdsInitTask
import ad.callbacks.AdsListener
import ad.callbacks.ObjectHolder
import android.app.Application
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.core.view.inputmethod.b_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.AdManager
import app.ads.AdapterStatusLogger
import app.ads.AdsEventHandler
import app.ads3.MediationManager
import app.adsconfig.AdsConfig
import app.base.BaseApplication
import app.media.AppContextHolder
import app.ads2.AdBridge as Dispatcher
import app.flags.VariantFlags
import app.imageutil.ImageUtils
import feedback.AltEncoder
import app.receiver.EventReceiver
import app.slideshow.data.AppState
import app.state.SharedState
import app.video.GlHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ads.control.admob.AppOpenManager
import com.applovin.sdk.AppLovinSdk
import com.facebook.r_2
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.microshow.rxffmpeg.RxFFmpegInvoke
import ph.talrolor.photoslideshowwithmusic.act.SplashActivity
import ph.talrolor.photoslideshowwithmusic.model.Check
import ph.talrolor.photoslideshowwithmusic.model.FirebaseModel

open class MyApplication : BaseApplication() {

    /**
     * Null until onCreate creates it with argument 11.
     */
    @JvmField
    var dispatcher: Dispatcher? = null

    init {
        ArrayList<Any?>()
    }

    final override fun onCreate() {
        super.onCreate()

        // Both fields hold the same object, so code reading either name sees this application once
        // onCreate has started.
        appInstance = this
        instance = this

        // saveUpdateKey dereferences prefs with !!, so calling it before this line throws a
        // NullPointerException.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        val appContext = applicationContext
        AppContextHolder.context = appContext
        // Mode 0 is MODE_PRIVATE. On a first launch the key is absent, so the count falls back to
        // 0.
        val ratePreferences = appContext.getSharedPreferences("stolen_preferences", 0)
        val sessionCount = if (ratePreferences == null) {
            0
        } else {
            ratePreferences.getInt("PREFERENCE_RATE_SESSION", 0)
        }
        // The previous count is published, and one more is stored for the next launch. For
        // example, a stored 4 makes sessionCount 4 and saves 5.
        AltEncoder.sessionCount = sessionCount
        AltEncoder.saveSessionCount(sessionCount + 1)

        ImageUtils.appContext = applicationContext
        // FirebaseApp must be initialized before the Crashlytics and remote config getInstance
        // calls below.
        FirebaseApp.initializeApp(this)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        RxFFmpegInvoke.getInstance().setDebug(false)
        val logSink = GlHolder.shared
        logSink.context = applicationContext
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // With a 3600-second minimum interval, fetches within an hour of the last one are served
        // from the cached values.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L).build()
        remoteConfig!!.setConfigSettingsAsync(settings)

        // This call runs after remoteConfig is assigned, because fetchRemoteConfig dereferences it
        // with !!.
        fetchRemoteConfig()

        val manager = AppOpenManager.c()
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + SplashActivity::class.java.name)
        // The log names this step as disabling app-resume handling for SplashActivity, which is
        // added to the manager's u collection.
        manager.u.add(SplashActivity::class.java)

        AdManager.getInstance().retryCount = 0
        dispatcher = Dispatcher(11)

        val applicationId = resources.getString(2131951946)
        r_2.d = applicationId

        val isDevelop = BuildFlags.isDevelop
        var environment = "production"
        // The variant string comes only from BuildFlags.isDevelop. The Adjust environment stays
        // "production" unless the config later reports isVariantDev.
        val variant = if (isDevelop) "develop" else "production"
        adsConfig = AdsConfig(this, variant)
        val adjustSettings = ObjectHolder("YOUR_ADJUST_APP_TOKEN", 1)
        val newConfig = adsConfig
        newConfig.adjustConfig = adjustSettings
        newConfig.openAdId = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID"
        newConfig.enableOpenAd = true

        val adHelper = AdHelper.getInstance()
        val config = adsConfig
        // Fails fast on a null config, since AdHelper and every later step read it.
        if (config == null) {
            throw RuntimeException("cant not set AperoAdConfig null")
        }
        adHelper.config = config
        VariantFlags.isVariantDev = config.isVariantDev
        Log.i("AperoAd", "Config variant dev: " + VariantFlags.isVariantDev)
        Log.i("AperoAd", "init adjust")
        val variantDev = config.isVariantDev
        // The token is the first value of the ObjectHolder assigned above; the cast throws
        // ClassCastException if that value is not a String.
        val adjustToken = config.adjustConfig.first as String
        if (variantDev) {
            environment = "sandbox"
        }
        Log.i("Application", "setupAdjust: $environment")

        // Each of the five Adjust callbacks gets its own AdsListener, and all of them wrap the
        // same adHelper.
        val adjustConfig = AdjustConfig(adHelper.config.application, adjustToken, environment)
        adjustConfig.setLogLevel(LogLevel.VERBOSE)
        adjustConfig.setPreinstallTrackingEnabled(true)
        adjustConfig.setOnAttributionChangedListener(AdsListener(adHelper))
        adjustConfig.setOnEventTrackingSucceededListener(AdsListener(adHelper))
        adjustConfig.setOnEventTrackingFailedListener(AdsListener(adHelper))
        adjustConfig.setOnSessionTrackingSucceededListener(AdsListener(adHelper))
        adjustConfig.setOnSessionTrackingFailedListener(AdsListener(adHelper))
        adjustConfig.setSendInBackground(true)
        Adjust.onCreate(adjustConfig)
        adHelper.config.application.registerActivityLifecycleCallbacks(ActivityCallbacks())

        // Appends a status line chosen by isValid to adHelper.logBuilder, then the token and
        // environment, each followed by a blank line.
        val valid = adjustConfig.isValid()
        val log = adHelper.logBuilder
        if (valid) {
            log.append(adjustConfig.context.getString(2131951970))
            log.append("\n\n")
        } else {
            log.append(adjustConfig.context.getString(2131951969))
            log.append("\n\n")
        }
        log.append(adjustConfig.context.getString(2131951652)).append(adjustToken).append("\n\n")
            .append(adjustConfig.context.getString(2131951651)).append(environment).append("\n\n")

        // 0 initializes AdMob, 1 initializes AppLovin MAX
        val mediationProvider = config.type
        // A type other than 0 or 1 initializes neither ad SDK, but the Facebook and resume-ad
        // setup below still runs.
        if (mediationProvider != 0) {
            if (mediationProvider == 1) {
                val mediationManager = MediationManager.getInstance()
                val initTask = AdsInitTask(adHelper, config, 5)
                // On API 28 and later, a secondary process gets its own WebView data directory
                // suffix, because Android does not let processes share one WebView data directory.
                if (Build.VERSION.SDK_INT >= 28) {
                    val processName = Application.getProcessName()
                    if (packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
                AppLovinSdk.getInstance(this).setMediationProvider("max")
                AppLovinSdk.initializeSdk(this, b_2(initTask, 4))
                mediationManager.context = this
            }
        } else {
            val adManager = AdManager.getInstance()
            val testDeviceIds = config.testDeviceIds
            if (Build.VERSION.SDK_INT >= 28) {
                val processName = Application.getProcessName()
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            // AdapterStatusLogger receives the initialization result. The test device IDs apply to
            // every later ad request.
            MobileAds.initialize(this, AdapterStatusLogger())
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            )
            adManager.appContext = this
            // enableOpenAd was set to true above, so this branch runs whenever AdMob is selected.
            // The manager observes both activity callbacks and the process lifecycle, and h
            // receives the open ad unit ID.
            if (config.enableOpenAd) {
                val openManager = AppOpenManager.c()
                val openAdId = config.openAdId
                openManager.t = false
                val application = config.application
                openManager.m = application
                application.registerActivityLifecycleCallbacks(openManager)
                ProcessLifecycleOwner.get().lifecycle.addObserver(openManager)
                openManager.h = openAdId
                openManager.i = openManager.i
                openManager.j = openManager.j
            }
        }

        r_2.l(this)
        val eventsHandler = AdsEventHandler(adHelper, this, 6)
        val receiver = EventReceiver()
        adHelper.receiver = receiver
        receiver.callback = eventsHandler
        // Local broadcasts with the Facebook app-events flush action reach the receiver, whose
        // callback is the AdsEventHandler built above.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(adHelper.receiver, IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED"))

        // The resume ad unit goes into k, separate from the open ad unit stored in h.
        AppOpenManager.c().k = "YOUR_ADMOB_RESUME_AD_UNIT_ID"

        AdManager.getInstance().loadingAppLovin = true
        AdManager.getInstance().splashAppLovinDestroy = false
        screenHeight = AppState.getScreenWidth(applicationContext)
        screenWidth = AppState.getScreenWidth(applicationContext)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onMoveToForeground() {

    }

    companion object {

        /**
         * Both dimensions default to 1080 until onCreate overwrites them.
         */
        @JvmField
        var screenWidth: Int = 1080

        @JvmField
        var screenHeight: Int = 1080

        @JvmField
        var prefs: SharedPreferences? = null

        @JvmField
        var instance: MyApplication? = null

        @JvmField
        var remoteConfig: FirebaseRemoteConfig? = null

        /**
         * None of firebaseModel, check or sharedState is assigned in this class, so each stays
         * null until other code sets it.
         */
        @JvmField
        var firebaseModel: FirebaseModel? = null

        @JvmField
        var check: Check? = null

        @JvmField
        var sharedState: SharedState? = null

        @JvmField
        var isDebugFlag: Boolean = false

        // Read and written by other files under these names; nothing else holds them.
        @JvmField
        var isRunning: Boolean = false

        @JvmField
        var adConfig: app.network.ApiService? = null

        @JvmField
        var appInstance: MyApplication? = null

        /**
         * Does nothing unless AppState.isEnabled is true. Otherwise it fetches and activates
         * remote values, and AdsConfigLoader receives the completion whether the task succeeds or
         * fails.
         */
        @JvmStatic
        fun fetchRemoteConfig() {
            if (AppState.isEnabled) {
                remoteConfig!!
                    .fetchAndActivate()
                    .addOnCompleteListener(AdsConfigLoader())
            }
        }

        /**
         * commit writes to disk synchronously on the calling thread, and its boolean result is
         * ignored here.
         */
        @JvmStatic
        fun saveUpdateKey(isShowUpdate: Boolean) {
            val editor = prefs!!.edit()
            editor.putBoolean("isUpdateKey", isShowUpdate)
            editor.commit()
        }
    }
}
