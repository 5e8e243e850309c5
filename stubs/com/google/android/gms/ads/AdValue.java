// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.android.gms.ads.AdValue.
package com.google.android.gms.ads;

/** Never instantiated by the stand-in: no ad is shown, so none is paid for. */
public abstract class AdValue {
    public abstract int getPrecisionType();

    public abstract String getCurrencyCode();

    public abstract long getValueMicros();
}
