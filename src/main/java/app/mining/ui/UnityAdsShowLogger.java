package app.mining.ui;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Show listener that only logs start, click, completion and failure. No reward or state change
 * happens here.
 */
public final class UnityAdsShowLogger implements IUnityAdsShowListener {
  @Override
  public final void onUnityAdsShowComplete(
          String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
    Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + str);
    if (!unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
      return;
    }
  }

  @Override
  public final void onUnityAdsShowClick(String str) {
    Log.v("UnityAdsExample", "onUnityAdsShowClick: " + str);
  }

  @Override
  public final void onUnityAdsShowFailure(
          String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    Log.e(
            "UnityAdsExample",
            "Unity Ads failed to show ad for "
                    + str
                    + " with error: ["
                    + unityAdsShowError
                    + "] "
                    + str2);
  }

  @Override
  public final void onUnityAdsShowStart(String str) {
    Log.v("UnityAdsExample", "onUnityAdsShowStart: " + str);
  }
}
