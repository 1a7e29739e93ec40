/*
 * Unity Ads show listener that only logs each stage of showing an ad, with the placement ID in
 * every message. Start, click and completion are logged at verbose level, and failures with their
 * error and message at error level. It keeps no state.
 */
package app.mining.ui;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsShowLogger implements IUnityAdsShowListener {
  @Override
  public final void onUnityAdsShowComplete(
          String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
    // Logged for every completion state, skipped ads included.
    Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
    if (!unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
      return;
    }
  }

  @Override
  public final void onUnityAdsShowClick(String placementId) {
    Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
  }

  @Override
  public final void onUnityAdsShowFailure(
          String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    Log.e(
            "UnityAdsExample",
            "Unity Ads failed to show ad for "
                    + placementId
                    + " with error: ["
                    + unityAdsShowError
                    + "] "
                    + message);
  }

  @Override
  public final void onUnityAdsShowStart(String placementId) {
    Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
  }
}
