/*
 * Holds a rewarded ad from AdMob or AppLovin MAX and tells whether either one can be shown.
 */
package app.ads2;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdHolder extends AdHolder {
    public RewardedAd rewardedAd;

    public MaxRewardedAd maxRewardedAd;

    /**
     * Drops both ads; the status field is left as it is.
     */
    public final void clearAds() {
        this.maxRewardedAd = null;
        this.rewardedAd = null;
    }

    public RewardedAdHolder() {
        super(0);
    }

    /**
     * A stored AdMob ad counts as ready with no further check; a MAX ad counts only when its
     * isReady returns true.
     */
    public final boolean isAdReady() {
        if (this.rewardedAd == null) {
            MaxRewardedAd maxRewardedAd = this.maxRewardedAd;
            return maxRewardedAd != null && maxRewardedAd.isReady();
        }
        return true;
    }
}
