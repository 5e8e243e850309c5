/*
 * Abstract base for app open load callbacks, adding nothing.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public abstract class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {}
