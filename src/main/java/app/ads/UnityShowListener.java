/*
 * Handles Unity Ads show events: it logs each one and requests the next load when a show fails or
 * completes. Every reload uses MineMore_Activity's static placement id and load listener,
 * whichever placement was shown.
 */
package app.ads;

import android.util.Log;

import com.qubit.network.MineMore_Activity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Implementation of {@link IUnityAdsShowListener} that handles events related to
 * showing Unity ads.
 */
public final class UnityShowListener implements IUnityAdsShowListener {

  @Override
  public void onUnityAdsShowFailure(
      String placementId, UnityAds.UnityAdsShowError error, String message) {
    Log.e(
        "UnityAdsExample",
        "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
    // A failed show starts a new load at once, so another ad can be ready for the next attempt.
    UnityAds.load(MineMore_Activity.unityPlacementId, MineMore_Activity.unityLoadListener);
  }

  @Override
  public void onUnityAdsShowStart(String placementId) {
    Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
  }

  @Override
  public void onUnityAdsShowClick(String placementId) {
    Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
  }

  @Override
  public void onUnityAdsShowComplete(
      String placementId, UnityAds.UnityAdsShowCompletionState state) {
    Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
    // Only COMPLETED reloads. Example: a show that ends SKIPPED requests no new load here.
    if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
      UnityAds.load(MineMore_Activity.unityPlacementId, MineMore_Activity.unityLoadListener);
    }
  }
}
