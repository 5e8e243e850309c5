package listeners;

/**
 * Receiver of a rewarded ad's reward, as UserRewardListener keeps it.
 */
public interface RewardHandler {
}
