package app.base;

import android.app.Application;

import app.adsconfig.AdsConfig;

/**
 * Base of the app's Application class: keeps the ad set-up that the application makes at start.
 */
public abstract class BaseApplication extends Application {
    public AdsConfig adsConfig;
}
