/*
 * Logs each full-screen event of the streak interstitial; only dismissal and failure to show
 * change state. Both of those clear StreakRewardFragment's static slot and load a new ad, using
 * the placement read from settings through the adapter's context. The two paths differ only in the
 * int given to SharedAdLoadCallback.
 */
package app.rewards;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.mining.ui.StreakRewardFragment;
import prefs.PrefsHelper;

/**
 * Full-screen callback for the streak reward interstitial. An interstitial is shown once, so after
 * it is dismissed or fails to show, the slot is cleared and a fresh ad is requested.
 */
public final class StreakAdCallback extends FullScreenContentCallback {

    /**
     * Used only for its context, which both the settings lookup and the ad load need.
     */
    public final MineMoreAdapter adapter;

    public StreakAdCallback(MineMoreAdapter mineMoreAdapter) {
        this.adapter = mineMoreAdapter;
    }

    @Override
    public final void onAdClicked() {
        Log.d("admob", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("admob", "Ad dismissed fullscreen content.");
        // The slot is cleared before the load starts, so from here on it reads null rather than
        // the ad that was just used.
        StreakRewardFragment.admobInterstitial = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        MineMoreAdapter mineMoreAdapter = this.adapter;
        // The load is asynchronous; its result goes to SharedAdLoadCallback(0), not to this class.
        InterstitialAd.load(mineMoreAdapter.context, PrefsHelper.getSettingString(mineMoreAdapter.context, "admob_streak_interstitial_placement", ""), adRequest, new SharedAdLoadCallback(0));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("admob", "Ad failed to show fullscreen content.");
        StreakRewardFragment.admobInterstitial = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        MineMoreAdapter mineMoreAdapter = this.adapter;
        InterstitialAd.load(mineMoreAdapter.context, PrefsHelper.getSettingString(mineMoreAdapter.context, "admob_streak_interstitial_placement", ""), adRequest, new SharedAdLoadCallback(1));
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
