package rewarded;

/**
 * Shows a rewarded ad and passes the earned reward on to its callback.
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
