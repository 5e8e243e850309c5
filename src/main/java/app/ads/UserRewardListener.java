/*
 * Forwards an earned reward to the RewardCallback given at construction; both kinds do the same
 * forwarding, and a null callback silently drops the reward.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import callbacks.RewardCallback;
import listeners.RewardHandler;

public final class UserRewardListener implements OnUserEarnedRewardListener {
    public final RewardHandler callback;
    public final int kind;

    /**
     * The callback is stored as a RewardHandler and cast back to RewardCallback when a reward
     * arrives; kind only chooses a switch branch.
     */
    public UserRewardListener(RewardCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (kind) {
            case 0: {
                RewardHandler callback = this.callback;
                if (callback != null) {
                    ((RewardCallback) callback).onRewardEarned(rewardItem);
                }
                break;
            }
            default: {
                RewardHandler listener = this.callback;
                if (listener != null) {
                    ((RewardCallback) listener).onRewardEarned(rewardItem);
                }
                break;
            }
        }
    }
}
