/*
 * Follows one mine-more interstitial while it is on screen and logs each stage. When the ad is
 * dismissed or fails to show, it clears MineMore_Activity.interstitialAd so the spent ad cannot be
 * shown again. It then starts loading a replacement with the placement id from settings, and
 * MineMoreAdLoadCallback stores the result back into that field. The adapter supplies the context
 * for both the settings read and the load.
 */
package app.rewards;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.qubit.network.MineMore_Activity;
import prefs.PrefsHelper;

public final class RewardAdCallback extends FullScreenContentCallback {

    public final MineMoreAdapter adapter;

    public RewardAdCallback(MineMoreAdapter mineMoreAdapter) {
        this.adapter = mineMoreAdapter;
    }

    @Override
    public final void onAdClicked() {
        Log.d("admob", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("admob", "Ad dismissed fullscreen content.");
        // The slot is cleared before the new load starts, so until MineMoreAdLoadCallback fires,
        // showInterstitial finds no ad and only logs.
        MineMore_Activity.interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        MineMoreAdapter mineMoreAdapter = this.adapter;
        InterstitialAd.load(mineMoreAdapter.context, PrefsHelper.getSettingString(mineMoreAdapter.context, "admob_mine_more_interstitial_placement", ""), adRequest, new MineMoreAdLoadCallback(0));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("admob", "Ad failed to show fullscreen content.");
        MineMore_Activity.interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        MineMoreAdapter mineMoreAdapter = this.adapter;
        // Variant 1 here and variant 0 on dismissal behave the same in MineMoreAdLoadCallback.
        InterstitialAd.load(mineMoreAdapter.context, PrefsHelper.getSettingString(mineMoreAdapter.context, "admob_mine_more_interstitial_placement", ""), adRequest, new MineMoreAdLoadCallback(1));
    }

    @Override
    public final void onAdImpression() {
        Log.d("admob", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("admob", "Ad showed fullscreen content.");
    }
}
