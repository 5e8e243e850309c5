package callbacks;

import com.google.android.gms.ads.rewarded.RewardItem;

import listeners.RewardHandler;

/**
 * Reward hook of the app's ad listeners. The default ignores the reward.
 */
public abstract class RewardCallback implements RewardHandler {
    public void onRewardEarned(RewardItem rewardItem) {
    }
}
