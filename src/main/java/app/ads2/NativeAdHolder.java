/*
 * Wraps an already loaded native ad, either as a ready View or as an AdMob NativeAd, tagged with
 * an int type.
 */
package app.ads2;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHolder extends AdHolder {
    public final int type;
    public View nativeView;

    public NativeAd nativeAd;

    /**
     * Built only for ads already loaded, so the status starts at AD_LOADED and nativeAd stays
     * null.
     */
    public NativeAdHolder(int type, View nativeView) {
        super(0);
        this.status = AdStatus.AD_LOADED;
        this.type = type;
        this.nativeView = nativeView;
    }

    /**
     * The AdMob form; nativeView stays null.
     */
    public NativeAdHolder(int type, NativeAd admobNativeAd) {
        super(0);
        this.status = AdStatus.AD_LOADED;
        this.type = type;
        this.nativeAd = admobNativeAd;
    }

    @Override
    public final String toString() {
        return "Status:" + this.status + " == nativeView:" + this.nativeView + " == admobNativeAd:" + this.nativeAd;
    }
}
