/*
 * Shows the streak reward list and, when settings enable it, preloads an interstitial ad from one
 * of four ad libraries. onCreateView binds the root and list, queues a POST request whose
 * callbacks receive the adapter and loading dialog, then reads the ad settings and starts at most
 * one load. The ad objects and Unity placement are static, so they are shared across instances and
 * reachable from the separate Unity listener classes, which reload into the same placement. The
 * Vungle path reloads itself whenever an ad ends.
 */
package app.mining.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.qubit.network.R;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.d2_2;
import com.vungle.ads.d_2;
import com.vungle.ads.l0_2;
import com.vungle.ads.y_2;
import com.vungle.ads.z_2;

import app.rewards.MineMoreAdapter;
import app.ads.InterstitialLoadCallback;
import app.ads.ProfileParamsRequest;
import app.callback.ListResponseCallback;
import app.callback.ResultCallback;
import net.NetworkClient;
import prefs.PrefsHelper;
import views.ViewBindings;
import holders.Pair;

public class StreakRewardFragment extends Fragment implements z_2, MaxAdListener
{
	/**
	 * True only when the streak_ad_status setting parses as "true", ignoring case; the default
	 * "false" disables all ad loading.
	 */
	public boolean adEnabled;
	/**
	 * 1 Unity Ads, 2 Google Mobile Ads, 3 AppLovin MAX, 4 loadVungleAd; any other value, such as
	 * the default 0, loads no ad. A non-numeric setting makes parseInt throw NumberFormatException
	 * out of onCreateView.
	 */
	public int adNetwork;
	/**
	 * first holds the root LinearLayout and second the RecyclerView, matching the constructor
	 * order in onCreateView; the casts below depend on it.
	 */
	public Pair binding;
	public RequestQueue requestQueue;
	public static InterstitialAd admobInterstitial;
	public static MaxInterstitialAd appLovinInterstitial;
	public static l0_2 vungleInterstitial;
	/**
	 * Created once and shared; UnityAdsLoadListener reloads on failure using these same static
	 * fields.
	 */
	public final static UnityAdsLoadListener unityLoadListener = new UnityAdsLoadListener();
	public final static UnityAdsShowListener unityShowListener = new UnityAdsShowListener();
	public static String unityPlacement;


	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment

		View view = inflater.inflate(R.layout.fragment_streak_reward, container, false);
		int id = R.id.transactions_recyclerview;
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, view);
		// Only the list is looked up; if it is absent, the exception names its resource before any
		// request or ad load starts.
		if (recyclerView == null)
		{
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		binding = new Pair(27, (LinearLayout) view, recyclerView);
		requestQueue = NetworkClient.getRequestQueue(getContext());

		adEnabled = Boolean.parseBoolean(PrefsHelper.getSettingString(getContext(), "streak_ad_status", "false"));
		adNetwork = Integer.parseInt(PrefsHelper.getSettingString(getContext(), "streak_ad_network", "0"));
		unityPlacement = PrefsHelper.getSettingString(getContext(), "unity_streak_placement", "0000");

		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.custom_loading_dialog, null);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
		dialogBuilder.setView(dialogView);

		AlertDialog dialog = dialogBuilder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(false);
		// Back presses and outside taps cannot close it; both request callbacks receive it.
		dialog.show();
		((RecyclerView) binding.second).setLayoutManager(new LinearLayoutManager(getContext()));
		MineMoreAdapter rewardsAdapter = new MineMoreAdapter(1);
		((RecyclerView) binding.second).setAdapter(rewardsAdapter);
		String baseUrl = "https://backend.example/";
		String url = baseUrl + PrefsHelper.getEndpoint(getContext(), "streak_reward");
		Log.d("streak Url", url);
		ListResponseCallback streakResponse = new ListResponseCallback(StreakRewardFragment.this, dialog, rewardsAdapter, 12);
		ResultCallback errorListener = new ResultCallback(22, StreakRewardFragment.this, dialog);
		ProfileParamsRequest profileParamsRequest = new ProfileParamsRequest(StreakRewardFragment.this, url,
				streakResponse, errorListener, 9);
		// The list request and any ad load below run independently; the ad does not wait for the
		// response.
		requestQueue.add(profileParamsRequest);

		// The branches are separate ifs but test one int, so at most one runs.
		if (adEnabled)
		{
			if (adNetwork == 1)
			{
				UnityAds.load(unityPlacement, unityLoadListener);
			}
			if (adNetwork == 2)
			{
				AdRequest adRequest = new AdRequest.Builder().build();
				InterstitialAd.load(getContext(), PrefsHelper.getSettingString(getContext(), "admob_streak_interstitial_placement", ""), adRequest, new InterstitialLoadCallback(StreakRewardFragment.this, 2));
			}
			if (adNetwork == 3)
			{
				// A new MAX interstitial replaces the static one on each view creation; the
				// listener is set before loadAd so load callbacks reach this fragment.
				appLovinInterstitial = new MaxInterstitialAd(PrefsHelper.getSettingString(getContext(), "applovin_max_streak_interstitial_ad_unit", ""), getActivity());
				appLovinInterstitial.setListener(StreakRewardFragment.this);
				appLovinInterstitial.loadAd();
			}
			if (adNetwork == 4)
			{
				loadVungleAd();
			}
		}

		return (LinearLayout) binding.first;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onAdLoaded(MaxAd maxAd)
	{

	}

	@Override
	public final void onAdDisplayed(MaxAd maxAd)
	{

	}

	@Override
	public final void onAdHidden(MaxAd maxAd)
	{

	}

	@Override
	public final void onAdClicked(MaxAd maxAd)
	{

	}

	@Override
	public final void onAdLoadFailed(String adUnitId, MaxError maxError)
	{

	}

	@Override
	public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError)
	{

	}

	@Override
	public final void onAdStart(y_2 baseAd)
	{
		Log.d("vungle", "onAdStart: ");
	}

	/**
	 * Reloads when an ad ends, so a fresh ad is fetched after each one.
	 */
	@Override
	public final void onAdEnd(y_2 baseAd)
	{
		Log.d("vungle", "onAdEnd: ");
		loadVungleAd();
	}

	@Override
	public final void onAdClicked(y_2 baseAd)
	{
		Log.d("vungle", "onAdClicked: ");
	}

	@Override
	public final void onAdLeftApplication(y_2 baseAd)
	{
		Log.d("vungle", "onAdLeftApplication: ");
	}

	@Override
	public final void onAdLoaded(y_2 baseAd)
	{
		Log.d("vungle", "onAdLoaded: ");
	}

	@Override
	public final void onAdFailedToLoad(y_2 baseAd, d2_2 adError)
	{
		Log.d("vungle", "onAdFailedToLoad: ");
	}

	@Override
	public final void onAdFailedToPlay(y_2 baseAd, d2_2 adError)
	{
		Log.d("vungle", "onAdFailedToPlay: ");
	}

	@Override
	public final void onAdImpression(y_2 baseAd)
	{
		Log.d("vungle", "onAdImpression: ");
	}

	/**
	 * Replaces the static vungleInterstitial with a new loader for the placement read from
	 * settings and registers this fragment as its listener before calling load.
	 */
	public final void loadVungleAd()
	{
		vungleInterstitial = new l0_2(getContext(), PrefsHelper.getSettingString(getContext(), "vungle_streak_interstitial_placement", ""), new d_2());
		vungleInterstitial.setAdListener(this);
		vungleInterstitial.load(null);
	}
}
