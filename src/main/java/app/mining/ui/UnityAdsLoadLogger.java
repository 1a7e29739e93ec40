package app.mining.ui;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Load listener that only logs. Neither outcome retries or changes app state.
 */
public final class UnityAdsLoadLogger implements IUnityAdsLoadListener {
  @Override
  public final void onUnityAdsAdLoaded(String str) {
    Log.v("UnityAdsExample", "onUnityAdsAdLoaded: " + str);
  }

  @Override
  public final void onUnityAdsFailedToLoad(
          String str,
          UnityAds.UnityAdsLoadError unityAdsLoadError,
          String str2) {
    Log.e(
            "UnityAdsExample",
            "Unity Ads failed to load ad for "
                    + str
                    + " with error: ["
                    + unityAdsLoadError
                    + "] "
                    + str2);
  }
}
