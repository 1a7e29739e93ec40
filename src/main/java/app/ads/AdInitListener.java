package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.qubit.network.MainActivity;

/**
 * Runs when Google Mobile Ads initialization completes. The status argument is not inspected.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
        final RewardedAd rewardedAd = MainActivity.rewardedAd;
    }
}
