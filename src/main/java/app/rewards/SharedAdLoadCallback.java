/*
 * Receives the result of an interstitial load and stores it in the static
 * StreakRewardFragment.admobInterstitial field, which MineMoreAdapter.showInterstitial reads in
 * streak mode. A loaded ad replaces whatever the field held. A failed load logs the error and sets
 * the field to null, so the next show attempt only logs that no ad is ready. The variant value
 * does not change behaviour, since every branch runs the same code.
 */
package app.rewards;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.mining.ui.StreakRewardFragment;

public final class SharedAdLoadCallback extends InterstitialAdLoadCallback {

    // selects between two identical behaviours
    public final int variant;

    public SharedAdLoadCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Setting the field to null on failure also drops any older ad still held there.
        switch (this.variant) {
            case 0:
                Log.d("admob", loadAdError.toString());
                StreakRewardFragment.admobInterstitial = null;
                break;
            default:
                Log.d("admob", loadAdError.toString());
                StreakRewardFragment.admobInterstitial = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.variant) {
            case 0:
                // The inner switch tests the same field again, so all four paths reach the same
                // assignment.
                switch (this.variant) {
                    case 0:
                        StreakRewardFragment.admobInterstitial = interstitialAd;
                        Log.i("admob", "onAdLoaded");
                        break;
                    default:
                        StreakRewardFragment.admobInterstitial = interstitialAd;
                        Log.i("admob", "onAdLoaded");
                        break;
                }
                break;
            default:
                switch (this.variant) {
                    case 0:
                        StreakRewardFragment.admobInterstitial = interstitialAd;
                        Log.i("admob", "onAdLoaded");
                        break;
                    default:
                        StreakRewardFragment.admobInterstitial = interstitialAd;
                        Log.i("admob", "onAdLoaded");
                        break;
                }
                break;
        }
    }
}
