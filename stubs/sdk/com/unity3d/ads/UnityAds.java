// Stand-in for Unity Ads' UnityAds (ad SDK not rebuilt, no network): load always reports loaded (a reported failure
// would make the app's load listeners reload); show reports start then COMPLETED once. Callbacks are posted to the
// main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum UnityAdsLoadError {
    }

    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    /**
     * Empty body: Unity Ads starts its SDK here, while this stub ignores the context, game ID and
     * test mode.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, final String placementId, UnityAdsShowOptions options, final IUnityAdsShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
