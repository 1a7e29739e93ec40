/*
 * Reacts to Unity Ads show events for the spin screen. Start and click events are only logged. A
 * show failure, or a finish in the COMPLETED state, starts a new load of the activity's ad unit
 * with the activity's load listener, so another ad is requested after each of those outcomes.
 */
package app.ads;

import android.util.Log;

import com.qubit.network.Spin_Activity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Implements callbacks for Unity Ads show/interaction results.
 * Used by the spin screen.
 */
public final class SpinUnityShowListener implements IUnityAdsShowListener {
    /**
     * Supplies unityAdUnitId and unityLoadListener for every reload; this listener keeps no state
     * of its own.
     */
    public final Spin_Activity activity;
    public SpinUnityShowListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // The failure is logged at error level before the reload. The placement id reported here
        // is not reused; the reload always uses the activity's ad unit id.
        Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId
                + " with error: [" + error + "] " + message);
        Spin_Activity activity = this.activity;
        // A failed show triggers a fresh load. It does not touch unityLoadAttempts, so if that
        // count is already at its limit, a failure of this load is not retried.
        UnityAds.load(activity.unityAdUnitId, activity.unityLoadListener);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
    }

    /**
     * Callback when ad is shown and completed.
     * Reloads ad after show completes.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        // Only COMPLETED triggers a reload. A skipped ad leaves no new load started from this
        // listener.
        if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            Spin_Activity activity = this.activity;
            UnityAds.load(activity.unityAdUnitId, activity.unityLoadListener);
        }
    }
}
