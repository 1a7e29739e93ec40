/*
 * Receives AdMob interstitial load results and stores or forwards the ad according to the mode, so
 * one callback class serves several screens. The constructor pairs an untyped target with a mode
 * number. Each callback switches on mode and casts target to the type that mode expects, so a
 * mismatched pair fails with a ClassCastException only when the callback runs. Modes 0 and 2 write
 * static fields and ignore target, and mode 1 writes a fragment's field. Mode 3 and every other
 * value notify the target's listeners and attach its full-screen content callback.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.qubit.network.MineMore_Activity;

import app.mining.ui.MiningHomeFragment;
import app.mining.ui.StreakRewardFragment;

import a6.e_2;
import u5.b_2;
import x5.g_2;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

  /**
   * Cast per mode: MiningHomeFragment for 1, g_2 for 3, and e_2 for any value outside 0 to 3.
   * Modes 0 and 2 never read it, so it may be null there.
   */
  public final Object target;
  public final int mode;

  /**
   * Constructs an {@code InterstitialLoadCallback}.
   * Routes to the appropriate content-specific callback via inner switch.
   *
   * @param target Generic reference, cast inside using switch by mode
   * @param mode   Unique case ID to decide what to do
   */
  public InterstitialLoadCallback(Object target, int mode) {
    this.target = target;
    this.mode = mode;
  }

  /**
   * Called when the interstitial ad is successfully loaded.
   * Decides logic based on {@code mode}.
   *
   * @param interstitialAd The loaded ad object.
   */
  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    switch (mode) {
      case 0:
        MineMore_Activity.interstitialAd = interstitialAd;
        Log.i("admob", "onAdLoaded");
        break;

      case 1:
        ((MiningHomeFragment) target).admobInterstitial = interstitialAd;
        Log.i("admob", "onAdLoaded");
        break;

      case 2:
        StreakRewardFragment.admobInterstitial = interstitialAd;
        Log.i("admob", "onAdLoaded");
        break;

      case 3:
        // In mode 3 the order is: notify d, attach f so the ad's full-screen events reach the
        // target, store the ad in c.a, and then notify b only if it is set.
        super.onAdLoaded(interstitialAd);
        ((g_2) target).d.onAdLoaded();
        interstitialAd.setFullScreenContentCallback(((g_2) target).f);
        ((g_2) target).c.a = interstitialAd;
        b_2 gLoadListener = ((g_2) target).b;
        if (gLoadListener != null) {
          gLoadListener.onAdLoaded();
        }
        break;

      // Every mode outside 0 to 3, including negative values, lands here and needs an e_2 target.
      default:
        super.onAdLoaded(interstitialAd);
        ((e_2) target).d.onAdLoaded();
        interstitialAd.setFullScreenContentCallback(((e_2) target).f);
        ((e_2) target).c.a = interstitialAd;
        b_2 eLoadListener = ((e_2) target).b;
        if (eLoadListener != null) {
          eLoadListener.onAdLoaded();
        }
        break;
    }
  }

  /**
   * Called when ad fails to load.
   *
   * @param loadAdError Contains error details.
   */
  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    // Modes 0 to 2 clear their stored ad so a stale ad from an earlier load is not kept. Mode 3
    // and the default leave c.a as it was and only pass the error code and text to d.
    switch (mode) {
      case 0:
        Log.d("admob", loadAdError.toString());
        MineMore_Activity.interstitialAd = null;
        break;
      case 1:
        Log.d("admob", loadAdError.toString());
        ((MiningHomeFragment) target).admobInterstitial = null;
        break;

      case 2:
        Log.d("admob", loadAdError.toString());
        StreakRewardFragment.admobInterstitial = null;
        break;

      case 3:
        super.onAdFailedToLoad(loadAdError);
        ((g_2) target).d.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        break;

      default:
        super.onAdFailedToLoad(loadAdError);
        ((e_2) target).d.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        break;
    }
  }
}
