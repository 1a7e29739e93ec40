/*
 * Shows the mine-more reward list and, when settings enable it, preloads the interstitial of the
 * chosen ad network. A loading dialog is shown before the list request is queued. On error the
 * dialog is cancelled and a no-connection toast is shown, while on success ListResponseCallback
 * receives the same dialog and adapter. The ad objects are kept in static fields shared across
 * instances.
 */
package com.qubit.network;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.RequestQueue;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.l0_2;

import app.ads.InterstitialLoadCallback;
import app.ads.ProfileParamsRequest;
import app.ads.UnityLoadListener;
import app.ads.UnityShowListener;
import app.callback.ListResponseCallback;
import app.rewards.MineMoreAdapter;
import databinding.ActivityMineMoreBinding;
import net.NetworkClient;
import prefs.PrefsHelper;

public class MineMore_Activity extends AppCompatActivity {
    public static InterstitialAd interstitialAd;
    public static MaxInterstitialAd maxInterstitialAd;
    public static l0_2 vungleInterstitial;
    public static String unityPlacement;
    public static String unityPlacementId;
    /**
     * One static load listener and one static show listener serve every Unity load from this
     * screen.
     */
    public static final UnityLoadListener unityLoadListener = new UnityLoadListener();
    public static final UnityShowListener unityShowListener = new UnityShowListener();
    public ActivityMineMoreBinding binding;
    public RequestQueue requestQueue;
    public AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityMineMoreBinding(getLayoutInflater().inflate(R.layout.activity_mine_more, null));
        setContentView(binding.root);
        requestQueue = NetworkClient.getRequestQueue(this);

        View dialogView = getLayoutInflater().inflate(R.layout.custom_loading_dialog, null);
        loadingDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown immediately, so the screen stays behind the dialog until the request ends in one
        // of its callbacks.
        loadingDialog.show();

        binding.mineMoreRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MineMoreAdapter adapter = new MineMoreAdapter(0);
        binding.mineMoreRecyclerView.setAdapter(adapter);
        String url = "https://backend.example/" + PrefsHelper.getEndpoint(this, "mine_more_reward");
        // The request is queued once per onCreate; nothing retries it after an error.
        requestQueue.add(new ProfileParamsRequest(this, url, new ListResponseCallback(this, loadingDialog, adapter, 8), error -> {
            loadingDialog.cancel();
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }, 3));

        // The claim (ClaimAndLanguageClickListener case 1) shows the ad of the network the settings name; it is loaded here.
        if (Boolean.parseBoolean(PrefsHelper.getSettingString(this, "mine_more_ad_status", "false"))) {
            // A non-numeric setting throws NumberFormatException; the default 0 matches none of
            // the branches below, so no ad is loaded.
            int adNetwork = Integer.parseInt(PrefsHelper.getSettingString(this, "mine_more_ad_network", "0"));
            // Each value picks one network: 1 Unity, 2 AdMob, 3 AppLovin MAX and 4 the vungle
            // placement. Only one branch can match.
            if (adNetwork == 1) {
                unityPlacement = PrefsHelper.getSettingString(this, "unity_mine_more_placement", "");
                // Afterwards both static fields hold the same placement string.
                unityPlacementId = unityPlacement;
                UnityAds.load(unityPlacementId, unityLoadListener);
            }
            if (adNetwork == 2) {
                InterstitialAd.load(this, PrefsHelper.getSettingString(this, "admob_mine_more_interstitial_placement", ""),
                        new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
            }
            if (adNetwork == 3) {
                // A new MaxInterstitialAd replaces any earlier one each time the activity is
                // created.
                maxInterstitialAd = new MaxInterstitialAd(PrefsHelper.getSettingString(this, "applovin_max_mine_more_interstitial_ad_unit", ""), this);
                maxInterstitialAd.loadAd();
            }
            if (adNetwork == 4) {
                vungleInterstitial = new l0_2(this, PrefsHelper.getSettingString(this, "vungle_mine_more_interstitial_placement", ""), new com.vungle.ads.d_2());
                // Like the MAX ad, the l0_2 object is stored statically before its load starts.
                vungleInterstitial.load(null);
            }
        }
    }
}
