/*
 * Sets up the spin-wheel screen: it reads the remaining and daily spin counts and the ad settings
 * from PrefsHelper, starts loading the ads those settings select, and sends the back and spin
 * buttons to SpinClickListener. The spin and ad listeners are all given this activity, and its
 * public fields act as state shared between them. These fields are prizeIndex, isSpinning,
 * spinsLeft, spinCounter, unityLoadAttempts and the ad objects. The wheel is described by two
 * parallel arrays, rewards and sectorAngles.
 */
package com.qubit.network;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.l0_2;

import java.util.Random;

import app.ads.DialogCancelListener;
import app.ads.SpinClickListener;
import app.ads.SpinDialogClickListener;
import app.ads.SpinUnityLoadListener;
import app.ads.SpinUnityShowListener;
import databinding.ActivitySpinBinding;
import prefs.PrefsHelper;

public class Spin_Activity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity and is replaced each time onCreate runs with adNetwork
     * 3.
     */
    public static MaxInterstitialAd maxInterstitialAd;
    public ActivitySpinBinding binding;
    // The wheel's coins, clockwise from the top. Turning the wheel by sectorAngles[i] brings
    // sector (length - 1 - i) under the top pointer, which is the prize SpinAnimationListener reads.
    public final int[] rewards = {5, 10, 15, 20, 25, 30, 40, 50};
    /**
     * Same array object as rewards, not a copy, so both names always see the same values.
     */
    public final int[] prizes = rewards;
    /**
     * Angles in degrees, one per sector, 45 apart starting at 22.
     */
    public final int[] sectorAngles = {22, 67, 112, 157, 202, 247, 292, 337};
    public final Random random = new Random();
    public int prizeIndex;
    public boolean isSpinning;
    public int spinsLeft;
    public int spinCounter;
    public boolean isDynamicAdNetwork;
    public int adNetwork;
    public boolean admobEnabled;
    public int admobSpinTarget;
    public String unityAdUnitId;
    public int unityLoadAttempts;
    public final SpinUnityLoadListener unityLoadListener = new SpinUnityLoadListener(this);
    public final SpinUnityShowListener unityShowListener = new SpinUnityShowListener(this);
    public l0_2 vungleAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivitySpinBinding(getLayoutInflater().inflate(R.layout.activity_spin, null));
        setContentView(binding.root);

        spinsLeft = Integer.parseInt(PrefsHelper.getUserString(this, "u_spin", "0"));
        binding.spinsText.setText(String.valueOf(spinsLeft));
        // Spins already used today when the screen opens.
        spinCounter = Integer.parseInt(PrefsHelper.getSettingString(this, "daily_spins", "0")) - spinsLeft;

        // When spin_ad_status is false, dynamic mode is off and adNetwork is 0, so none of the
        // three ad loads below runs.
        boolean adStatus = Boolean.parseBoolean(PrefsHelper.getSettingString(this, "spin_ad_status", "false"));
        isDynamicAdNetwork = adStatus && Boolean.parseBoolean(PrefsHelper.getSettingString(this, "spin_dynamic_ad_network", "false"));
        adNetwork = adStatus ? Integer.parseInt(PrefsHelper.getSettingString(this, "spin_ad_network", "0")) : 0;
        // The AdMob switch and target are read whatever spin_ad_status says.
        admobEnabled = Boolean.parseBoolean(PrefsHelper.getSettingString(this, "spin_admob_status", "false"));
        admobSpinTarget = Integer.parseInt(PrefsHelper.getSettingString(this, "spin_admob_target", "0"));
        unityAdUnitId = PrefsHelper.getSettingString(this, "unity_spin_placement", "");
        // Unity loads in dynamic mode or for network 1, and its outcome goes to unityLoadListener.
        if (isDynamicAdNetwork || adNetwork == 1) {
            UnityAds.load(unityAdUnitId, unityLoadListener);
        }
        // The l0_2 instance is built and loaded in dynamic mode or for network 4.
        if (isDynamicAdNetwork || adNetwork == 4) {
            vungleAd = new l0_2(this, PrefsHelper.getSettingString(this, "vungle_spin_placement", ""), new com.vungle.ads.d_2());
            vungleAd.load(null);
        }
        // The MAX interstitial is loaded only for network 3; dynamic mode does not load it.
        if (adNetwork == 3) {
            maxInterstitialAd = new MaxInterstitialAd(PrefsHelper.getSettingString(this, "applovin_max_spin_interstitial_ad_unit", ""), this);
            maxInterstitialAd.loadAd();
        }

        // Both buttons share SpinClickListener and are told apart by the codes 0 and 1.
        binding.backButton.setOnClickListener(new SpinClickListener(this, 0));
        binding.spinButton.setOnClickListener(new SpinClickListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        View dialogView = getLayoutInflater().inflate(R.layout.logout_custom_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.leave_title);
        ((TextView) dialogView.findViewById(R.id.message)).setText(R.string.do_you_want_to_leave);
        dialogView.findViewById(R.id.yes).setOnClickListener(new SpinDialogClickListener(this, dialog, 0));
        dialogView.findViewById(R.id.no).setOnClickListener(new DialogCancelListener(dialog, 4));
        // A transparent window background means only the custom layout's own shape is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
