// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.sdk.AppLovinSdk.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Initialisation completes at once; nothing is sent anywhere. */
public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    /**
     * The provider is ignored here; AppLovin MAX records it for mediation.
     */
    public void setMediationProvider(String provider) {}

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        if (listener == null) return;
        final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration() {};
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(configuration));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
