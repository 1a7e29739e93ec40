/*
 * Routes taps on the mining home screen by a fixed action code. Most codes just open an activity
 * or show a referral dialog. Code 4 starts mining: it shows a non-cancelable loading dialog,
 * disables the mining button, may show an interstitial from the ad network named in settings, and
 * then requests the server time, whose MiningResponseListener handlers take over from there. Code
 * 5 shows the same kind of dialog and posts a rate-us request on fragment.queue. State is shared
 * with the fragment through its loadingDialog, view and binding fields.
 */
package app.mining.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.qubit.network.MineMore_Activity;
import com.qubit.network.Notification_Activity;
import com.qubit.network.R;
import com.qubit.network.Referral_Activity;
import com.qubit.network.Spin_Activity;
import com.qubit.network.Streak_reward_Activity;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.vungle.ads.l0_2;

import app.ads.FullScreenCallback;
import app.callback.ResultCallback;
import net.NetworkClient;
import prefs.PrefsHelper;

public final class MiningClickListener implements View.OnClickListener {
  public final int action;
  public final MiningHomeFragment fragment;

  @Override
  public final void onClick(View view) {
    MiningHomeFragment fragment = this.fragment;
    switch (action) {
      case 0:
        // Cases 0, 1, 2 and 6 and the default case only start an activity; the default case opens
        // notifications.
        fragment.startActivity(new Intent(fragment.getActivity(), MineMore_Activity.class));
        break;
      case 1:
        fragment.startActivity(new Intent(fragment.getActivity(), Streak_reward_Activity.class));
        break;
      case 2:
        fragment.startActivity(new Intent(fragment.getActivity(), Spin_Activity.class));
        break;
      case 3:
        // A new ReferralFragment is created on every click and shown as a dialog through the
        // parent fragment manager.
        ReferralFragment referralFragment = new ReferralFragment();
        referralFragment.show(fragment.getParentFragmentManager(), referralFragment.getTag());
        break;
      case 4:
        // The dialog is stored on the fragment because the time and mining-active response
        // handlers and the error handler cancel fragment.loadingDialog.
        fragment.view =
                LayoutInflater.from(fragment.getContext())
                        .inflate(R.layout.custom_loading_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setView(fragment.view);
        fragment.loadingDialog = builder.create();
        // getWindow is used only after create, and the transparent background lets the custom
        // layout draw without the default dialog frame.
        fragment.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the dialog stays up until one of the response handlers cancels it.
        fragment.loadingDialog.setCancelable(false);
        fragment.loadingDialog.show();
        // Re-enabled only in the mining-active response handler, once its status field has been
        // read or the reply failed to parse.
        fragment.binding.miningButton.setClickable(false);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so an unset or any
        // other value skips every ad branch.
        boolean isAdActive =
                Boolean.parseBoolean(
                        PrefsHelper.getSettingString(fragment.getContext(), "mining_active_ad_status", "false"));
        // An unset network defaults to "0", which matches no network below. A stored value must
        // be numeric.
        int miningActiveAdNetwork =
                Integer.parseInt(
                        PrefsHelper.getSettingString(fragment.getContext(), "mining_active_ad_network", "0"));

        // Each ad branch only starts or loads an ad and none waits for it; the server time request
        // below is queued whether or not an ad was shown.
        if (isAdActive) {
          if (miningActiveAdNetwork == 1) {
            // The context is cast to Activity, so the fragment must be attached to an activity
            // context here.
            UnityAds.show(
                    (Activity) fragment.getContext(),
                    fragment.adPlacement,
                    new UnityAdsShowOptions(),
                    fragment.showListener);
          }
          if (miningActiveAdNetwork == 2) {
            InterstitialAd admobInterstitial = fragment.admobInterstitial;
            // With no loaded interstitial, the click proceeds without an ad and only logs.
            if (admobInterstitial != null) {
              admobInterstitial.show(fragment.getActivity());
              fragment.admobInterstitial.setFullScreenContentCallback(
                      new FullScreenCallback(fragment, 1));
            } else {
              Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
          }
          if (miningActiveAdNetwork == 3) {
            // Check if Interstitial is Ready?
            if (MiningHomeFragment.applovinInterstitial.isReady()) {
              // Display Interstitial
              MiningHomeFragment.applovinInterstitial.showAd();
            }
          }
          if (miningActiveAdNetwork == 4) {
            // Network 4 only creates and loads an ad here, with the fragment registered as its
            // listener; an empty placement string is passed when none is stored.
            fragment.vungleAd =
                    new l0_2(
                            fragment.requireContext(),
                            PrefsHelper.getSettingString(fragment.getContext(), "vungle_mining_interstitial_placement", ""),
                            new com.vungle.ads.d_2());
            fragment.vungleAd.setAdListener(fragment);
            fragment.vungleAd.load(null);
          }
        }
        // Success goes to listener type 1, which compares clocks and then activates. Failure goes
        // to type 2, which shows a toast and cancels the dialog.
        Toast.makeText(fragment.getContext(), R.string.please_wait, Toast.LENGTH_SHORT).show();
        NetworkClient.getRequestQueue(fragment.getContext())
                .add(
                        new StringRequest(
                                Request.Method.GET,
                                "https://worldtimeapi.org/api/ip",
                                new MiningResponseListener(fragment, 1),
                                new MiningResponseListener(fragment, 2)));
        break;
      case 5:
        View contentView =
                LayoutInflater.from(fragment.getContext())
                        .inflate(R.layout.custom_loading_dialog, null);
        AlertDialog.Builder loadingDialogBuilder = new AlertDialog.Builder(fragment.getContext());
        loadingDialogBuilder.setView(contentView);
        AlertDialog loadingDialog = loadingDialogBuilder.create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Stored on the fragment too, so that the error listener (type 3) can cancel it.
        fragment.loadingDialog = loadingDialog;
        // Pending posts of fragment.runnable on mainHandler are removed before the request, and
        // nothing in this case posts it again.
        fragment.mainHandler.removeCallbacks(fragment.runnable);
        String url =
                "https://api.service.example/"
                        + PrefsHelper.getEndpoint(fragment.getContext(), "user_rate_us");
        Log.d("user_rate_us Url", url);
        // Type 0 sends only the stored email. The dialog is handed to ResultCallback. The error
        // listener (type 3) shows a toast and closes it through fragment.loadingDialog.
        ParamsRequest request =
                new ParamsRequest(
                        fragment, url, new ResultCallback(20, fragment, loadingDialog), new MiningResponseListener(fragment, 3), 0);
        // Sent on fragment.queue, while case 4 uses the shared queue from NetworkClient.
        fragment.queue.add(request);
        break;
      case 6:
        fragment.startActivity(new Intent(fragment.getActivity(), Referral_Activity.class));
        break;
      default:
        Intent intent = new Intent(fragment.getActivity(), Notification_Activity.class);
        fragment.startActivity(intent);
        break;
    }
  }

  /**
   * action picks the branch in onClick: 0 to 6 have their own cases, and every other value opens
   * notifications.
   */
  public MiningClickListener(MiningHomeFragment miningHomeFragment, int action) {
    this.action = action;
    this.fragment = miningHomeFragment;
  }
}
