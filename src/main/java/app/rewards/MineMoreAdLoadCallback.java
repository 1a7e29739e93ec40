/*
 * Receives the result of an interstitial ad load and publishes it through the static
 * MineMore_Activity.interstitialAd slot, which MineMoreAdapter.showInterstitial reads before
 * showing an ad. A successful load stores the ad there. A failed load logs the error and clears
 * the slot, so no earlier ad stays behind. RewardAdCallback creates instances with variant 0 or 1,
 * but every branch runs the same code, so variant does not change behaviour.
 */
package app.rewards;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.qubit.network.MineMore_Activity;

public final class MineMoreAdLoadCallback extends InterstitialAdLoadCallback {

    // selects between two identical behaviours
    public final int variant;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.variant) {
            case 0:
                Log.d("admob", loadAdError.toString());
                // With the slot cleared, the next showInterstitial call in mine-more mode only
                // logs that no ad is ready.
                MineMore_Activity.interstitialAd = null;
                break;
            default:
                Log.d("admob", loadAdError.toString());
                MineMore_Activity.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.variant) {
            case 0:
                // The inner switch tests the same field again, so all four paths reach the same
                // assignment. Whatever the variant, the loaded ad replaces any previous one in the
                // shared slot.
                switch (this.variant) {
                    case 0:
                        MineMore_Activity.interstitialAd = interstitialAd;
                        Log.i("admob", "onAdLoaded");
                        break;
                    default:
                        MineMore_Activity.interstitialAd = interstitialAd;
                        Log.i("admob", "onAdLoaded");
                        break;
                }
                break;
            default:
                switch (this.variant) {
                    case 0:
                        MineMore_Activity.interstitialAd = interstitialAd;
                        Log.i("admob", "onAdLoaded");
                        break;
                    default:
                        MineMore_Activity.interstitialAd = interstitialAd;
                        Log.i("admob", "onAdLoaded");
                        break;
                }
                break;
        }
    }

    public MineMoreAdLoadCallback(int variant) {
        this.variant = variant;
    }
}
