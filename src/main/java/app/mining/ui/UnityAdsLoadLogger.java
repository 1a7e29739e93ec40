/*
 * Unity Ads load listener that only logs: a successful load logs the placement at verbose level,
 * and a failure logs the placement, error and message at error level. It changes no state and
 * starts no retry.
 */
package app.mining.ui;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsLoadLogger implements IUnityAdsLoadListener {
  @Override
  public final void onUnityAdsAdLoaded(String placementId) {
    Log.v("UnityAdsExample", "onUnityAdsAdLoaded: " + placementId);
  }

  @Override
  public final void onUnityAdsFailedToLoad(
          String placementId,
          UnityAds.UnityAdsLoadError unityAdsLoadError,
          String message) {
    Log.e(
            "UnityAdsExample",
            "Unity Ads failed to load ad for "
                    + placementId
                    + " with error: ["
                    + unityAdsLoadError
                    + "] "
                    + message);
  }
}
