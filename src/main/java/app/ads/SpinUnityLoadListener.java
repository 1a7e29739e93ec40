/*
 * Receives Unity Ads load results for the spin screen and drives its retry loop. A successful load
 * is only logged. A failure increments a counter kept on the Spin_Activity and starts another load
 * through the activity's own listener, so all retry state lives on the activity rather than here.
 */
package app.ads;

import android.util.Log;

import com.qubit.network.Spin_Activity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Implements callbacks for Unity Ads ad load results.
 * Used by the spin screen.
 */
public final class SpinUnityLoadListener implements IUnityAdsLoadListener {
    /**
     * The activity whose attempt counter, ad unit id and load listener the failure path reads and
     * changes.
     */
    public final Spin_Activity activity;
    public SpinUnityLoadListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsAdLoaded: " + placementId);
    }

    /**
     * Callback for failed Unity Ads load.
     * Implements retry logic for up to 3 attempts.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId
                + " with error: [" + error + "] " + message);
        Spin_Activity activity = this.activity;
        // The counter is never reset here. The first two failures retry and the third stops,
        // giving three load attempts in all.
        activity.unityLoadAttempts++;
        if (activity.unityLoadAttempts < 3) {
            // Retries reuse the activity's load listener, so every failure increments the same
            // counter.
            UnityAds.load(activity.unityAdUnitId, activity.unityLoadListener);
        }
    }
}
