/*
 * Receives rewarded-ad load results and hands them to one of three owners chosen by kind: 0 stores
 * the ad in the static MainActivity.rewardedAd, 1 passes it to an x5.h_2 owner, and any other
 * value to an a6.f_2 owner. Loads come in through onAdLoaded, which casts the ad and delegates the
 * per-kind work to handleAdLoaded. Failures go through onAdFailedToLoad, which clears the stored
 * ad for kind 0 and reports the code and message for the rest.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.qubit.network.MainActivity;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final int kind;

    public final Object owner;

    public RewardedLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object rewardedAd) {
        // All three cases do the same cast and call; the kind split happens once, in
        // handleAdLoaded.
        switch (kind) {
            case 0: handleAdLoaded((RewardedAd)rewardedAd); return;
            case 1: handleAdLoaded((RewardedAd)rewardedAd); return;
            default: handleAdLoaded((RewardedAd)rewardedAd); return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0:
                Log.d("admob", adError.toString());
                // Clearing the field on failure means an ad from an earlier load is not shown
                // after a later load fails.
                MainActivity.rewardedAd = null;
                break;
            case 1: {
                super.onAdFailedToLoad(adError);
                x5.h_2 inst = (x5.h_2) owner;
                inst.d.onAdFailedToLoad(adError.getCode(), adError.toString());
                break;
            }
            default: {
                super.onAdFailedToLoad(adError);
                a6.f_2 inst = (a6.f_2) owner;
                inst.d.onAdFailedToLoad(adError.getCode(), adError.toString());
                break;
            }
        }
    }

    // Kind 0: keeps the loaded ad for later display.
    static void storeLoadedAd(RewardedAd ad) {
        MainActivity.rewardedAd = ad;
        Log.d("admob", "Ad was loaded.");
    }

    // Kind 1: forwards the loaded ad to the x5.h_2 owner.
    void notifyFirstAdapter(RewardedAd ad) {
        super.onAdLoaded(ad);
        x5.h_2 inst = (x5.h_2) owner;
        inst.d.onAdLoaded();
        // The owner's g callback is attached before the ad is stored in c.a, so the ad is already
        // wired to it once it is reachable there; b is optional and is skipped when null.
        ad.setFullScreenContentCallback(inst.g);
        inst.c.a = ad;
        u5.b_2 loadListener = inst.b;
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }

    // Any other kind: forwards the loaded ad to the a6.f_2 owner.
    void notifySecondAdapter(RewardedAd ad) {
        super.onAdLoaded(ad);
        a6.f_2 inst = (a6.f_2) owner;
        inst.d.onAdLoaded();
        ad.setFullScreenContentCallback(inst.g);
        inst.c.a = ad;
        u5.b_2 loadListener = inst.b;
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }

    public final void handleAdLoaded(RewardedAd ad) {
        switch (kind) {
            case 0:
                storeLoadedAd(ad);
                break;
            case 1:
                notifyFirstAdapter(ad);
                break;
            default:
                notifySecondAdapter(ad);
                break;
        }
    }
}
