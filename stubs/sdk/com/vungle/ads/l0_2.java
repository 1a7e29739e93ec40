// Stand-in for Vungle's obfuscated interstitial ad (l0; ad SDK not rebuilt, no network): load makes it playable and
// reports loaded; play reports start, impression and end once. Callbacks go to the listener set (if any), posted to
// the main looper.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l0_2 extends y_2 {
    private z_2 adListener;
    private boolean playable;

    public l0_2(Context context, String placementId, d_2 adConfig) {
    }

    public void setAdListener(z_2 adListener) {
        this.adListener = adListener;
    }

    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            playable = true;
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }

    public boolean canPlayAd() {
        return playable;
    }

    public void play(Context context) {
        if (!playable) {
            return;
        }
        playable = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdStart(this);
                adListener.onAdImpression(this);
                adListener.onAdEnd(this);
            }
        });
    }
}
