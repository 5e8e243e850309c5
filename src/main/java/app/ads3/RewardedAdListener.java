/*
 * Relays AppLovin MAX rewarded ad events to an ImageUtils listener and logs each one under the
 * AppLovin tag. Every callback switches on kind, but in each callback both branches run the same
 * statements, so kind does not change behaviour. Clicks are logged through AdClickRouter with the
 * owner's activity and the ad unit id before the listener hears of them. Load failures and display
 * failures reach the listener through two different methods. Display, video start and video
 * completion are only logged.
 */
package app.ads3;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import coroutines.AdClickRouter;

import app.imageutil.ImageUtils;

public final class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * Selects a branch in every callback, but since each pair of branches is identical, any value
     * gives the same result.
     */
    public final int kind;
    /**
     * Used only to reach its activity when a click is logged.
     */
    public final MediationManager owner;
    public final ImageUtils listener;

    public RewardedAdListener(MediationManager mediationManager, ImageUtils listener, int kind) {
        this.kind = kind;
        this.owner = mediationManager;
        this.listener = listener;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxad) {
        switch (this.kind) {
            case 0:
                AdClickRouter.logAdClick(owner.activity, maxad.getAdUnitId());
                listener.onAdClicked();
                break;
            default:
                AdClickRouter.logAdClick(owner.activity, maxad.getAdUnitId());
                listener.onAdClicked();
                break;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxad, MaxError maxerror) {
        switch (this.kind) {
            case 0:
                Log.d("AppLovin", "onAdDisplayFailed: " + maxerror.getMessage());
                listener.onMaxAdFailedToShow(maxerror);
                break;
            default:
                Log.d("AppLovin", "onAdDisplayFailed: " + maxerror.getMessage());
                listener.onMaxAdFailedToShow(maxerror);
                break;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayed(MaxAd maxad) {
        switch (this.kind) {
            case 0:
                Log.d("AppLovin", "onAdDisplayed: ");
                break;
            default:
                Log.d("AppLovin", "onAdDisplayed: ");
                break;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxad) {
        switch (this.kind) {
            case 0:
                listener.onAdClosed();
                Log.d("AppLovin", "onAdHidden: ");
                break;
            default:
                listener.onAdClosed();
                Log.d("AppLovin", "onAdHidden: ");
                break;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(String str, MaxError maxerror) {
        switch (this.kind) {
            case 0:
                Log.d("AppLovin", "onAdLoadFailed: " + maxerror.getMessage());
                listener.onMaxAdError(maxerror);
                break;
            default:
                Log.d("AppLovin", "onAdLoadFailed: " + maxerror.getMessage());
                listener.onMaxAdError(maxerror);
                break;
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxad) {
        switch (this.kind) {
            case 0:
                Log.d("AppLovin", "onAdLoaded: ");
                listener.onAdLoaded();
                break;
            default:
                Log.d("AppLovin", "onAdLoaded: ");
                listener.onAdLoaded();
                break;
        }
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public final void onRewardedVideoCompleted(MaxAd maxad) {
        switch (this.kind) {
            case 0:
                Log.d("AppLovin", "onRewardedVideoCompleted: ");
                break;
            default:
                Log.d("AppLovin", "onRewardedVideoCompleted: ");
                break;
        }
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public final void onRewardedVideoStarted(MaxAd maxad) {
        switch (this.kind) {
            case 0:
                Log.d("AppLovin", "onRewardedVideoStarted: ");
                break;
            default:
                Log.d("AppLovin", "onRewardedVideoStarted: ");
                break;
        }
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public final void onUserRewarded(MaxAd maxad, MaxReward maxreward) {
        switch (this.kind) {
            case 0:
                listener.onRewardEarned(maxreward);
                Log.d("AppLovin", "onUserRewarded: ");
                break;
            default:
                listener.onRewardEarned(maxreward);
                Log.d("AppLovin", "onUserRewarded: ");
                break;
        }
    }
}
