// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (ad SDK not rebuilt); the loaded ad arrives as an Object, the
// way app.ads.RewardedLoadCallback overrides it.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(Object rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
