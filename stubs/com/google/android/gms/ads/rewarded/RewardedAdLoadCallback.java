// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.android.gms.ads.rewarded.RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Raw supertype: the app's subclasses override onAdLoaded(Object). */
@SuppressWarnings("rawtypes")
public abstract class RewardedAdLoadCallback extends AdLoadCallback {
}
