package app.adsconfig;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import ad.callbacks.ObjectHolder;

/**
 * Ad set-up of the application, made in MyApplication.onCreate. type is the mediation provider:
 * 0 AdMob, 1 AppLovin MAX.
 */
public final class AdsConfig {
    public final Application application;
    public final String variant;
    public final boolean isVariantDev;
    public int type = 0;
    /** Adjust settings; first holds the app token. */
    public ObjectHolder adjustConfig;
    public String openAdId;
    public boolean enableOpenAd;
    public final List<String> testDeviceIds = new ArrayList<>();

    public AdsConfig(Application application, String variant) {
        this.application = application;
        this.variant = variant;
        this.isVariantDev = "develop".equals(variant);
    }
}
