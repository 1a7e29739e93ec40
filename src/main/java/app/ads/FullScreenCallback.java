/*
 * Routes full-screen ad events from the Google Mobile Ads SDK to one of several owners, chosen by
 * the integer kind fixed at construction. Each callback casts owner to the type its kind expects:
 * 0 a Spin_Activity, 1 a MiningHomeFragment, 2 and 3 x5.g_2 and x5.h_2, 4 an a6.e_2, and kind 5 or
 * any unmatched value an a6.f_2. Kinds 0 and 1 mostly log and reset shared ad state, while the
 * other kinds call super and then pass the event to the owner's d field. A kind paired with the
 * wrong owner type fails with ClassCastException the first time an event needs the cast.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.qubit.network.MainActivity;
import com.qubit.network.Spin_Activity;
import app.mining.ui.MiningHomeFragment;
import prefs.PrefsHelper;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Selects the branch in every callback; it is final, so an instance serves the same owner type
     * for its whole life.
     */
    public final int kind;

    /**
     * Typed as Object so one class can serve unrelated owners; branches that only log never read
     * it, so a mismatched owner shows up only on the paths that cast.
     */
    public final Object owner;

    public FullScreenCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        // Only kinds 4 and 5 pass clicks on; kinds 2 and 3 fall to default, which just calls
        // super, so their owners receive no click event.
        switch (kind) {
            case 0:
                Log.d("admob", "Ad was clicked.");
                break;
            case 1:
                Log.d("admob", "Ad was clicked.");
                break;
            case 4: {
                super.onAdClicked();
                a6.e_2 instance = (a6.e_2) owner;
                instance.d.onAdClicked();
                break;
            }
            case 5: {
                super.onAdClicked();
                a6.f_2 instance = (a6.f_2) owner;
                instance.d.onAdClicked();
                break;
            }
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                Log.d("admob", "Ad dismissed fullscreen content.");
                Spin_Activity ctx = (Spin_Activity)owner;
                // Load the next rewarded ad for the spin screen
                AdRequest request = new AdRequest.Builder().build();
                // Reloading on dismiss keeps one rewarded ad queued: RewardedLoadCallback kind 0
                // stores the result in the static MainActivity.rewardedAd, which the spin screen
                // shows next. The placement comes from the admob_spin_rewarded_placement setting,
                // with an empty string if it is unset.
                RewardedAd.load(ctx, PrefsHelper.getSettingString(ctx, "admob_spin_rewarded_placement", ""), request,
                        new RewardedLoadCallback(ctx, 0));
                break;
            }
            case 1: {
                Log.d("admob", "Ad dismissed fullscreen content.");
                MiningHomeFragment inst = (MiningHomeFragment)owner;
                // Dropping the reference after dismissal leaves the fragment's field null until
                // something assigns a new interstitial, so an ad already shown is not held on to.
                inst.admobInterstitial = null;
                break;
            }
            case 2:
                super.onAdDismissedFullScreenContent();
                x5.g_2 gInst = (x5.g_2)owner;
                gInst.d.onAdClosed();
                break;
            case 3:
                super.onAdDismissedFullScreenContent();
                x5.h_2 hInst = (x5.h_2)owner;
                hInst.d.onAdClosed();
                break;
            case 4:
                super.onAdDismissedFullScreenContent();
                a6.e_2 eInst = (a6.e_2)owner;
                eInst.d.onAdClosed();
                break;
            // Default covers kind 5 and any value not matched above; kinds 0 to 4 have their own
            // cases.
            default:
                super.onAdDismissedFullScreenContent();
                a6.f_2 fInst = (a6.f_2)owner;
                fInst.d.onAdClosed();
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
                Log.e("admob", "Ad failed to show fullscreen content.");
                // Kind 0 clears the static MainActivity.rewardedAd without casting owner. The spin
                // screen then logs that no ad is ready instead of reusing one that failed to show,
                // and no reload is started here.
                MainActivity.rewardedAd = null;
                break;
            case 1: {
                Log.e("admob", "Ad failed to show fullscreen content.");
                MiningHomeFragment inst = (MiningHomeFragment)owner;
                inst.admobInterstitial = null;
                break;
            }
            case 2: {
                super.onAdFailedToShowFullScreenContent(adError);
                x5.g_2 inst = (x5.g_2)owner;
                // The error code and the AdError's string form are passed as separate arguments;
                // kinds 3 to 5 repeat the same pattern.
                inst.d.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            case 3: {
                super.onAdFailedToShowFullScreenContent(adError);
                x5.h_2 inst = (x5.h_2)owner;
                inst.d.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            case 4: {
                super.onAdFailedToShowFullScreenContent(adError);
                a6.e_2 inst = (a6.e_2)owner;
                inst.d.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                a6.f_2 inst = (a6.f_2)owner;
                inst.d.onAdFailedToShow(adError.getCode(), adError.toString());
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0:
                Log.d("admob", "Ad recorded an impression.");
                break;
            case 1:
                Log.d("admob", "Ad recorded an impression.");
                break;
            case 2: {
                super.onAdImpression();
                x5.g_2 inst = (x5.g_2)owner;
                inst.d.onAdImpression();
                break;
            }
            case 3: {
                super.onAdImpression();
                x5.h_2 inst = (x5.h_2)owner;
                inst.d.onAdImpression();
                break;
            }
            case 4: {
                super.onAdImpression();
                a6.e_2 inst = (a6.e_2)owner;
                inst.d.onAdImpression();
                break;
            }
            default: {
                super.onAdImpression();
                a6.f_2 inst = (a6.f_2)owner;
                inst.d.onAdImpression();
                break;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                Log.d("admob", "Ad showed fullscreen content.");
                break;
            case 1:
                Log.d("admob", "Ad showed fullscreen content.");
                break;
            case 2: {
                super.onAdShowedFullScreenContent();
                x5.g_2 inst = (x5.g_2)owner;
                inst.d.onAdOpened();
                break;
            }
            case 3: {
                super.onAdShowedFullScreenContent();
                x5.h_2 inst = (x5.h_2)owner;
                inst.d.onAdOpened();
                break;
            }
            case 4: {
                super.onAdShowedFullScreenContent();
                a6.e_2 inst = (a6.e_2)owner;
                inst.d.onAdOpened();
                break;
            }
            default: {
                super.onAdShowedFullScreenContent();
                a6.f_2 inst = (a6.f_2)owner;
                inst.d.onAdOpened();
                break;
            }
        }
    }
}
