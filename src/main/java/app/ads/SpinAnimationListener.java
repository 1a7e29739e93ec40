package app.ads;

import android.util.Log;
import android.view.animation.Animation;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.qubit.network.MainActivity;
import com.qubit.network.Spin_Activity;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import app.callback.LoggingCallback;
import app.callback.SpinSaveCallback;
import app.callbacks.ActivityCallback;
import net.NetworkClient;
import prefs.PrefsHelper;

/**
 * SpinAnimationListener
 *
 * Implements Animation.AnimationListener to handle events after a spin animation finishes.
 * Responsible for: showing correct ad network, logging spin results, and server notification.
 */
public final class SpinAnimationListener implements Animation.AnimationListener {

    public final Spin_Activity activity;

    public SpinAnimationListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // No start behavior needed.
    }

    /**
     * Handles ad network selection and reward logging when spin animation ends.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Pick the ad network to show
        Spin_Activity activity = this.activity;
        // The stored code alternates between "1" and "4" on each dynamic spin. The default "1"
        // makes the first dynamic spin use Unity. A non-numeric stored value makes parseInt throw
        // NumberFormatException.
        String dynamic_ad_type = PrefsHelper.getAppData(activity, "spin_dynamic_ad_network", "1");
        int spinAdNetworkCode = Integer.parseInt(dynamic_ad_type);
        // True only when spinCounter equals admobSpinTarget and AdMob is enabled.
        boolean admobNetworkCondition =
                !((activity.spinCounter != activity.admobSpinTarget) || !activity.admobEnabled);

        // Dynamic mode takes precedence over adNetwork. Each branch flips the stored code before
        // showing, so the next spin switches network even if this show fails. Any code other than
        // 1 or 4 shows nothing.
        if (activity.isDynamicAdNetwork) {
            if (spinAdNetworkCode == 1) {
                PrefsHelper.putAppData(activity, "spin_dynamic_ad_network", "4");
                UnityAds.show(activity, activity.unityAdUnitId, new UnityAdsShowOptions(), activity.unityShowListener);
            } else if (spinAdNetworkCode == 4) {
                PrefsHelper.putAppData(activity, "spin_dynamic_ad_network", "1");
                if (activity.vungleAd != null && activity.vungleAd.canPlayAd()) {
                    activity.vungleAd.play(activity);
                } else {
                    UnityAds.show(activity, activity.unityAdUnitId, new UnityAdsShowOptions(), activity.unityShowListener);
                }
            } // else: no op
        } else if (admobNetworkCondition || activity.adNetwork == 2) {
            FullScreenCallback fullScreenCallback = new FullScreenCallback(activity, 0);
            RewardedAd ad = MainActivity.rewardedAd;
            if (ad != null) {
                ad.show(activity, new LoggingCallback(24));
                // The kind-0 callback starts loading the next rewarded ad when this one is
                // dismissed. It is attached after show() has been called.
                MainActivity.rewardedAd.setFullScreenContentCallback(fullScreenCallback);
            } else {
                Log.d("admob", "The rewarded ad wasn't ready yet.");
            }
        } else if (activity.adNetwork == 1) {
            UnityAds.show(activity, activity.unityAdUnitId, new UnityAdsShowOptions(), activity.unityShowListener);
        } else if (activity.adNetwork == 4) {
            if (activity.vungleAd != null && activity.vungleAd.canPlayAd()) {
                activity.vungleAd.play(activity);
            }
        } else if (activity.adNetwork == 3) {
            if (Spin_Activity.maxInterstitialAd.isReady()) {
                Spin_Activity.maxInterstitialAd.showAd();
            }
        }

        // Report the spin result to the server
        int[] prizes = activity.prizes; // Prize range logic
        // Prizes are indexed from the end. prizeIndex 0 picks the last element; with 8 prizes,
        // prizeIndex 2 gives prizes[5]. prizeIndex must stay within 0..length-1.
        int wonPrizeScore = prizes[prizes.length - (activity.prizeIndex + 1)];
        String url = "https://apps.example/" + PrefsHelper.getEndpoint(activity, "offer_zone_save_spin_data");
        Log.d("offer_zone_save_spin_data Url", url);
        // The result is reported whether or not an ad was shown above.
        NetworkClient.getRequestQueue(activity).add(new TypedParamsRequest(
                activity,
                url,
                new SpinSaveCallback(wonPrizeScore, 5, activity),
                new ActivityCallback(activity, 17),
                wonPrizeScore,
                1
        ));
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
        // No repeat behavior needed.
    }

}
