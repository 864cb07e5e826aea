package ads;

/**
 * Stand-in for the AdMob SDK's reward listener: called once the user has earned a rewarded ad's
 * reward.
 */
public interface RewardListener {
    void onRewardEarned();
}
