/*
 * Handles Unity Ads load results: it logs each one and, when a load fails, requests a new load
 * immediately.
 */
package app.ads;

import android.util.Log;

import com.qubit.network.MineMore_Activity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Implementation of {@link IUnityAdsLoadListener} that handles events when an ad is either
 * successfully loaded or failed to load.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {

  @Override
  public void onUnityAdsFailedToLoad(
      String placementId, UnityAds.UnityAdsLoadError error, String message) {
    Log.e(
        "UnityAdsExample",
        "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
    // The reload uses MineMore_Activity's static placement id and listener, not the placementId
    // argument. Each failure starts a new load right away, with no delay or limit.
    UnityAds.load(MineMore_Activity.unityPlacementId, MineMore_Activity.unityLoadListener);
  }

  @Override
  public void onUnityAdsAdLoaded(String placementId) {
    Log.v("UnityAdsExample", "onUnityAdsAdLoaded: " + placementId);
  }
}
