/*
 * Wraps a RewardCallback so the ad callbacks can call onUserEarnedReward on it; the test counts
 * one call per earned reward.
 */
package rewarded;

/**
 * Passes the earned reward of a rewarded ad (AdCallbacks kind 3) on to its callback.
 */
public final class RewardedAdHandler {
    public final RewardCallback callback;

    public RewardedAdHandler(RewardCallback callback) {
        this.callback = callback;
    }

    public interface RewardCallback {
        void onUserEarnedReward();
    }
}
