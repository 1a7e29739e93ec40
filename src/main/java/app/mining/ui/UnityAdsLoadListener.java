/*
 * Logs Unity Ads load results for the streak reward placement and, on a failed load, requests the
 * same static placement again with the shared listener, so each failure starts another load at
 * once.
 */
package app.mining.ui;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsLoadListener implements IUnityAdsLoadListener
{
	@Override
	public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message)
	{
		Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
		UnityAds.load(StreakRewardFragment.unityPlacement, StreakRewardFragment.unityLoadListener);
	}

	@Override
	public final void onUnityAdsAdLoaded(String placementId)
	{
		Log.v("UnityAdsExample", "onUnityAdsAdLoaded: " + placementId);
	}
}
