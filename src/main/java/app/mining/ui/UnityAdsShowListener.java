/*
 * Logs Unity Ads show events and starts a new load into StreakRewardFragment's static placement
 * after a show either fails or completes, so another ad is fetched for the next show.
 */
package app.mining.ui;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsShowListener implements IUnityAdsShowListener
{
	@Override
	public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state)
	{
		Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
		// Only a COMPLETED state reloads; other completion states, such as a skipped ad, only log.
		if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED))
		{
			UnityAds.load(StreakRewardFragment.unityPlacement, StreakRewardFragment.unityLoadListener);
		}
	}

	@Override
	public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message)
	{
		Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
		UnityAds.load(StreakRewardFragment.unityPlacement, StreakRewardFragment.unityLoadListener);
	}

	@Override
	public final void onUnityAdsShowClick(String placementId)
	{
		Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
	}

	@Override
	public final void onUnityAdsShowStart(String placementId)
	{
		Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
	}
}
