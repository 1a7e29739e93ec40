/*
 * Sets up the main screen: the bottom navigation opens on the home item, stale notification,
 * social and token data are resynced through SocialSyncTask, and the ad SDKs are started. The
 * token sync waits for Firebase to deliver a token, which is kept in the static firebaseToken. A
 * rewarded ad for the spin placement starts loading, and RewardedLoadCallback receives the result.
 * On Android 12 and later, a dialog asks for exact-alarm permission when the app lacks it.
 */
package com.qubit.network;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.VungleAds;

import app.ads.ActionClickListener;
import app.ads.AdCallbacks;
import app.ads.AdInitListener;
import app.ads.DialogCancelListener;
import app.ads.NavigationListener;
import app.ads.RewardedLoadCallback;
import app.ads.SocialSyncTask;
import app.callback.LoggingCallback;
import databinding.ActivityMainBinding;
import prefs.PrefsHelper;

public class MainActivity extends AppCompatActivity {
    public static RewardedAd rewardedAd;
    public static String firebaseToken;
    public ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityMainBinding(getLayoutInflater().inflate(R.layout.activity_main, null));
        setContentView(binding.root);
        // The listener is attached before the home item is selected, so that first selection
        // already goes through it.
        binding.bottomNavigation.setOnItemSelectedListener(new NavigationListener(this));
        binding.bottomNavigation.setSelectedItemId(R.id.home);

        // Notification dots are refreshed hourly, social data and the token daily, from the times
        // their listeners store.
        long now = System.currentTimeMillis();
        // Stored times are milliseconds held as strings. The "0" default makes a value that was
        // never synced older than an hour, so a first launch syncs. This time is read from user
        // data; the other two come from app data.
        if (now - Long.parseLong(PrefsHelper.getUserString(this, "notification_data_last_update", "0")) > 3600000L) {
            new SocialSyncTask(this, 0).execute();
        }
        if (now - Long.parseLong(PrefsHelper.getAppData(this, "social_data_last_update", "0")) > 86400000L) {
            new SocialSyncTask(this, 1).execute();
        }
        // now is captured once in onCreate, so the token check measures age against the moment the
        // screen was created, not the moment the token arrived.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            firebaseToken = token;
            if (now - Long.parseLong(PrefsHelper.getAppData(this, "token_last_update", "0")) > 86400000L) {
                new SocialSyncTask(this, 2).execute();
            }
        }).addOnFailureListener(new LoggingCallback(21)).addOnCanceledListener(new LoggingCallback(22));

        MobileAds.initialize(this, new AdInitListener());
        AppLovinSdk.getInstance(this).initializeSdk(new LoggingCallback(25));
        UnityAds.initialize(this, PrefsHelper.getSettingString(this, "unity_game_id", ""), false);
        VungleAds.init(this, PrefsHelper.getSettingString(this, "vungle_app_id", ""), new AdCallbacks(this, 0));
        RewardedAd.load(this, PrefsHelper.getSettingString(this, "admob_spin_rewarded_placement", ""),
                new AdRequest.Builder().build(), new RewardedLoadCallback(this, 0));

        // The version check runs first because canScheduleExactAlarms exists only from Android 12.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !((AlarmManager) getSystemService(ALARM_SERVICE)).canScheduleExactAlarms()) {
            View dialogView = getLayoutInflater().inflate(R.layout.logout_custom_dialog, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
            ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.allow_exact_alarms);
            ((TextView) dialogView.findViewById(R.id.message)).setText(R.string.allow_exact_alarms_message);
            // Yes goes to ActionClickListener kind 0 with this activity and the dialog; no goes to
            // DialogCancelListener kind 0.
            dialogView.findViewById(R.id.yes).setOnClickListener(new ActionClickListener(0, this, dialog));
            dialogView.findViewById(R.id.no).setOnClickListener(new DialogCancelListener(dialog, 0));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }
}
