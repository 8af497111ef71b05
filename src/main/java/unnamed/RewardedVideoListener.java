/*
 * Callback contract for the stages of a rewarded video: start, pause, resume, completion, reward
 * and close.
 */
package unnamed;

public interface RewardedVideoListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoStarted();

    void onRewardedVideoReward(RewardItem rewardItem, String str, String str2);

    void onRewardedVideoPaused();

    void onRewardedVideoResumed();

    void onRewardedVideoClosed();
}
