/*
 * Builds the mining home screen: it inflates and checks the layout, fills balance, referral
 * counts, streak and speed from stored user and setting strings, and hands each click to a
 * MiningClickListener chosen by an integer code. When the last activation is more than a day old,
 * it shows the mining button, blocks four other containers and, if enabled, preloads an
 * interstitial from the configured ad network. Two MiningTimerTask instances are posted on their
 * handlers in onResume and removed in onPause and onDestroyView. onCreateView must run first,
 * since it sets the binding, queue, formatter and statusHandler that the other methods use.
 */
package app.mining.ui;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.qubit.network.R;
import com.qubit.network.Streak_Activity;
import com.qubit.network.helper.MiningNotificationAlarmReceiver;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.d2_2;
import com.vungle.ads.l0_2;
import com.vungle.ads.y_2;
import com.vungle.ads.z_2;

import app.ads.InterstitialLoadCallback;
import databinding.FragmentHomeBinding;
import net.NetworkClient;
import prefs.PrefsHelper;
import views.ViewBindings;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements z_2 and MaxAdListener so the fragment itself receives the ad callbacks at the end;
 * helper objects such as MiningClickListener, MiningTimerTask and MiningResponseListener are built
 * with this instance as their first argument.
 */
public class MiningHomeFragment extends Fragment implements z_2, MaxAdListener {

    public FragmentHomeBinding binding;
    /**
     * Created at construction with the no-argument Handler constructor, so it uses the Looper of
     * the thread that builds the fragment.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Assigned only in onCreateView, yet onPause, onResume and onDestroyView dereference it, so
     * those callbacks depend on the view having been created.
     */
    public Handler statusHandler;
    /**
     * Static, so every instance shares one formatter and each onCreateView replaces it; it parses
     * in the default time zone, unlike timeFormat, and loadStoredValues needs it set first.
     */
    public static SimpleDateFormat formatter;
    public SimpleDateFormat timeFormat;
    public DecimalFormat balanceFormat;
    /**
     * Epoch milliseconds of the last activation, or 0 when none is stored; 0 always passes the
     * one-day check in onCreateView, so the mining button is shown.
     */
    public long lastActiveTimeMillis;
    /**
     * speed is derived as baseSpeed plus boostSpeed for each active referral.
     */
    public double balance, speed, baseSpeed, boostSpeed;
    public int activeReferrals, totalReferrals, inactiveReferrals;
    public String lastUpdateTime, lastActiveTime;
    /**
     * runnable runs on mainHandler and statusRunnable on statusHandler; both are MiningTimerTask,
     * told apart by the code 0 or 1.
     */
    public MiningTimerTask runnable, statusRunnable;
    public AlertDialog loadingDialog;
    public Date lastUpdateDate;
    /**
     * Static, so the AppLovin interstitial outlives the fragment instance, and each preload in
     * onCreateView replaces it.
     */
    public static MaxInterstitialAd applovinInterstitial;
    public InterstitialAd admobInterstitial;
    public RequestQueue queue;
    /**
     * Only read in onAdLoaded, where it is checked for null before playing.
     */
    public l0_2 vungleAd;
    public View view;
    public String adPlacement;

    /**
     * Passed to UnityAds.load when the configured ad network is 1.
     */
    public final UnityAdsLoadLogger loadListener = new UnityAdsLoadLogger();
    public final UnityAdsShowLogger showListener = new UnityAdsShowLogger();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Look up every required view in layout order; stop at the first one that is missing
        FragmentHomeBinding homeBinding = null;
        // Holds the ID checked most recently, so when the block is left early the error message
        // below names exactly the view that was missing.
        int missingId;
        // A labeled block: each break skips the rest, including the binding constructor, and
        // leaves homeBinding null.
        findViews:
        {
            missingId = R.id.active_referrals;
            TextView activeReferralsText = (TextView) ViewBindings.findChildViewById(R.id.active_referrals, view);
            if (activeReferralsText == null) break findViews;

            missingId = R.id.coin_balance;
            TextView coinBalanceText = (TextView) ViewBindings.findChildViewById(R.id.coin_balance, view);
            if (coinBalanceText == null) break findViews;

            // Views such as this one are only checked for presence and are not passed to
            // FragmentHomeBinding.
            missingId = R.id.graph_container;
            if (ViewBindings.findChildViewById(R.id.graph_container, view) == null) break findViews;

            missingId = R.id.header;
            if (ViewBindings.findChildViewById(R.id.header, view) == null) break findViews;

            missingId = R.id.inactive_referrals;
            TextView inactiveReferralsText = (TextView) ViewBindings.findChildViewById(R.id.inactive_referrals, view);
            if (inactiveReferralsText == null) break findViews;

            missingId = R.id.invite_container;
            LinearLayout inviteContainer = (LinearLayout) ViewBindings.findChildViewById(R.id.invite_container, view);
            if (inviteContainer == null) break findViews;

            missingId = R.id.main_scroll;
            if (ViewBindings.findChildViewById(R.id.main_scroll, view) == null) break findViews;

            missingId = R.id.mine_more_container;
            LinearLayout mineMoreContainer = (LinearLayout) ViewBindings.findChildViewById(R.id.mine_more_container, view);
            if (mineMoreContainer == null) break findViews;

            missingId = R.id.mine_more_dot;
            ImageView mineMoreDot = (ImageView) ViewBindings.findChildViewById(R.id.mine_more_dot, view);
            if (mineMoreDot == null) break findViews;

            missingId = R.id.mined_days;
            TextView minedDaysText = (TextView) ViewBindings.findChildViewById(R.id.mined_days, view);
            if (minedDaysText == null) break findViews;

            missingId = R.id.mining_button;
            ImageView miningButton = (ImageView) ViewBindings.findChildViewById(R.id.mining_button, view);
            if (miningButton == null) break findViews;

            missingId = R.id.mining_parent;
            LinearLayout miningParent = (LinearLayout) ViewBindings.findChildViewById(R.id.mining_parent, view);
            if (miningParent == null) break findViews;

            missingId = R.id.mining_speed;
            TextView miningSpeedText = (TextView) ViewBindings.findChildViewById(R.id.mining_speed, view);
            if (miningSpeedText == null) break findViews;

            missingId = R.id.mining_streak;
            LinearLayout miningStreak = (LinearLayout) ViewBindings.findChildViewById(R.id.mining_streak, view);
            if (miningStreak == null) break findViews;

            missingId = R.id.mining_streak_rank;
            TextView miningStreakRank = (TextView) ViewBindings.findChildViewById(R.id.mining_streak_rank, view);
            if (miningStreakRank == null) break findViews;

            missingId = R.id.notification;
            ImageView notification = (ImageView) ViewBindings.findChildViewById(R.id.notification, view);
            if (notification == null) break findViews;

            missingId = R.id.offers_zone;
            ImageView offersZone = (ImageView) ViewBindings.findChildViewById(R.id.offers_zone, view);
            if (offersZone == null) break findViews;

            missingId = R.id.rank;
            TextView rankText = (TextView) ViewBindings.findChildViewById(R.id.rank, view);
            if (rankText == null) break findViews;

            missingId = R.id.rate_us_container;
            LinearLayout rateUsContainer = (LinearLayout) ViewBindings.findChildViewById(R.id.rate_us_container, view);
            if (rateUsContainer == null) break findViews;

            missingId = R.id.rate_us_reward;
            TextView rateUsReward = (TextView) ViewBindings.findChildViewById(R.id.rate_us_reward, view);
            if (rateUsReward == null) break findViews;

            missingId = R.id.referral_container;
            if (ViewBindings.findChildViewById(R.id.referral_container, view) == null) break findViews;

            missingId = R.id.referral_status_bar;
            if (ViewBindings.findChildViewById(R.id.referral_status_bar, view) == null) break findViews;

            missingId = R.id.remaining_time;
            TextView remainingTime = (TextView) ViewBindings.findChildViewById(R.id.remaining_time, view);
            if (remainingTime == null) break findViews;

            missingId = R.id.see_all_referrals;
            LinearLayout seeAllReferrals = (LinearLayout) ViewBindings.findChildViewById(R.id.see_all_referrals, view);
            if (seeAllReferrals == null) break findViews;

            missingId = R.id.status_bar;
            LinearLayout statusBar = (LinearLayout) ViewBindings.findChildViewById(R.id.status_bar, view);
            if (statusBar == null) break findViews;

            missingId = R.id.streak_dot;
            ImageView streakDot = (ImageView) ViewBindings.findChildViewById(R.id.streak_dot, view);
            if (streakDot == null) break findViews;

            missingId = R.id.time_progress;
            if (ViewBindings.findChildViewById(R.id.time_progress, view) == null) break findViews;

            missingId = R.id.total_referral;
            TextView totalReferral = (TextView) ViewBindings.findChildViewById(R.id.total_referral, view);
            if (totalReferral == null) break findViews;

            // The argument order must match the FragmentHomeBinding constructor; the root is cast
            // to ConstraintLayout, so the layout's root must be one.
            homeBinding = new FragmentHomeBinding((ConstraintLayout) view, activeReferralsText, coinBalanceText,
                    inactiveReferralsText, inviteContainer, mineMoreContainer, mineMoreDot, minedDaysText,
                    miningButton, miningParent, miningSpeedText, miningStreak, miningStreakRank, notification,
                    offersZone, rankText, rateUsContainer, rateUsReward, remainingTime, seeAllReferrals,
                    statusBar, streakDot, totalReferral);
        }

        // Reached only after a break; getResourceName gives a package:id/name string, so a missing
        // coin_balance yields a message ending in id/coin_balance.
        if (homeBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = homeBinding;

        // Kept in a field because activateMining adds its request to this queue.
        queue = NetworkClient.getRequestQueue(getContext());

        // Flags are stored as strings, and Boolean.parseBoolean is true only for "true" in any
        // letter case. So "false", "0" or "yes" all hide the button, while an unset key falls back
        // to "true" and keeps it.
        if (!Boolean.parseBoolean(PrefsHelper.getSettingString(getContext(), "offer_zone_btn_status", "true"))) {
            binding.offersZone.setVisibility(View.GONE);
        }

        if (!Boolean.parseBoolean(PrefsHelper.getSettingString(getContext(), "rate_us_btn_status", "true"))) {
            binding.rateUsContainer.setVisibility(View.GONE);
        }

        if (!Boolean.parseBoolean(PrefsHelper.getSettingString(getContext(), "mine_more_earn_more_btn_status", "true"))) {
            binding.mineMoreContainer.setVisibility(View.GONE);
        }

        // The default here is "true", so when u_is_rated is unset the rate-us container is hidden
        // as well.
        if (Boolean.parseBoolean(PrefsHelper.getUserString(getContext(), "u_is_rated", "true"))) {
            binding.rateUsContainer.setVisibility(View.GONE);
        }

        // The first-run flag is read straight from the AnimationUtil preferences file and written
        // back below through PrefsHelper.putAnimationValue.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("AnimationUtil", Context.MODE_PRIVATE);
        boolean isFirstTime = Boolean.parseBoolean(sharedPreferences.getString("isFirstTime", "true"));

        // The offers spin starts on every creation, not only the first.
        Animation spinAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.spin_animation);
        binding.offersZone.setAnimation(spinAnimation);
        binding.offersZone.startAnimation(spinAnimation);

        // Entrance animations play only while the flag reads "true"; the write below turns them
        // off for later views.
        if (isFirstTime) {

            Animation animationLeftToRight = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_right);

            binding.statusBar.setAnimation(animationLeftToRight);
            binding.statusBar.startAnimation(animationLeftToRight);

            binding.inviteContainer.setAnimation(animationLeftToRight);
            binding.inviteContainer.startAnimation(animationLeftToRight);

            // The delays of 50 and 100 ms stagger the spins so seeAllReferrals starts before
            // miningStreak.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animationSpin = AnimationUtils.loadAnimation(getContext(), R.anim.spin_animation);
                    binding.seeAllReferrals.setAnimation(animationSpin);
                    binding.seeAllReferrals.startAnimation(animationSpin);
                }
            }, 50);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animationSpin = AnimationUtils.loadAnimation(getContext(), R.anim.spin_animation);
                    binding.miningStreak.setAnimation(animationSpin);
                    binding.miningStreak.startAnimation(animationSpin);
                }
            }, 100);

            // AnimationStarter tasks with codes 0 and 1 follow the same 50 and 100 ms timing.
            new Handler().postDelayed(new AnimationStarter(this, 0), 50);
            new Handler().postDelayed(new AnimationStarter(this, 1), 100);

            PrefsHelper.putAnimationValue(getContext(), "isFirstTime", "false");

        }

        // With no stored value the text is just " Days".
        binding.minedDays.setText(PrefsHelper.getUserString(getContext(), "u_mined_days", "") + " Days");

        binding.rateUsReward.setText(PrefsHelper.getSettingString(getContext(), "rate_us_reward", "0"));

        binding.miningStreakRank.setText(PrefsHelper.getUserString(getContext(), "u_mining_streak", "0"));

        // Integer.parseInt throws NumberFormatException for any non-numeric stored string; with a
        // total of 10 and 4 active, the inactive count shown is 6.
        activeReferrals = Integer.parseInt(PrefsHelper.getUserString(getContext(), "u_active_refer", "0"));
        totalReferrals = Integer.parseInt(PrefsHelper.getUserString(getContext(), "u_total_refer", "0"));
        inactiveReferrals = totalReferrals - activeReferrals;

        binding.activeReferrals.setText(String.valueOf(activeReferrals));
        binding.totalReferral.setText(String.valueOf(totalReferrals));
        binding.inactiveReferrals.setText(String.valueOf(inactiveReferrals));

        // An unset rank shows as "#-".
        binding.rank.setText("#" + PrefsHelper.getUserString(getContext(), "u_rank", "-"));

        // This method only ever makes the dots visible; otherwise they keep the state set in the
        // layout.
        if (Boolean.parseBoolean(PrefsHelper.getUserString(getContext(), "mine_more_reward_notification_dot", "false"))) {
            binding.mineMoreDot.setVisibility(View.VISIBLE);
        }

        if (Boolean.parseBoolean(PrefsHelper.getUserString(getContext(), "streak_reward_notification_dot", "false"))) {
            binding.streakDot.setVisibility(View.VISIBLE);
        }

        Log.d("notification_dot_status", PrefsHelper.getUserString(getContext(), "mine_more_reward_notification_dot", "false") + " : " + PrefsHelper.getUserString(getContext(), "streak_reward_notification_dot", "false"));

        // Must be assigned before loadStoredValues below, which parses stored times with it.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // In UTC, a Date made from 3,723,000 ms formats as "01 : 02 : 03", with no zone offset
        // added.
        timeFormat = new SimpleDateFormat("HH : mm : ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Up to three decimals, with trailing zeros dropped and half-even rounding: 1.23456 gives
        // "1.235" and 2.5 gives "2.5".
        balanceFormat = new DecimalFormat("#.###");

        adPlacement = PrefsHelper.getSettingString(getContext(), "unity_android_mining_placement", "");

        // Double.parseDouble rejects an empty or non-numeric setting with NumberFormatException;
        // the defaults are "0".
        baseSpeed = Double.parseDouble(PrefsHelper.getSettingString(getContext(), "base_speed", "0"));
        boostSpeed = Double.parseDouble(PrefsHelper.getSettingString(getContext(), "boost_speed", "0"));

        // Example: base 0.5, boost 0.1 and 3 active referrals give 0.5 + 0.3 = 0.8, shown as
        // "0.80/h".
        speed = baseSpeed + (boostSpeed * activeReferrals);
        Log.d("speed", baseSpeed + " " + boostSpeed + " " + speed);

        // Two decimals, so 2.0 shows as "2.00/h".
        binding.miningSpeed.setText(String.format(Locale.ENGLISH, "%.2f/h", speed));

        // Runs before the one-day check below, which reads the lastActiveTimeMillis it sets.
        loadStoredValues();

        // Each MiningClickListener gets this fragment and a code from 0 to 7 that selects its
        // action.
        binding.mineMoreContainer.setOnClickListener(new MiningClickListener(this, 0));

        binding.miningStreak.setOnClickListener(new MiningClickListener(this, 1));
        binding.rank.setOnClickListener(v -> startActivity(new Intent(getActivity(), Streak_Activity.class)));
        // Replaces the fragment_container content with a StreakFragment and adds the change to the
        // back stack, so Back returns here.
        binding.miningStreakRank.setOnClickListener(v -> getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, new StreakFragment()).addToBackStack(null).commit());

        binding.offersZone.setOnClickListener(new MiningClickListener(this, 2));

        binding.inviteContainer.setOnClickListener(new MiningClickListener(this, 3));

        // statusRunnable is only created here; it is first posted in onResume.
        statusHandler = new Handler();
        statusRunnable = new MiningTimerTask(this, 1);

        // Mining expires one day after the last activation
        if (System.currentTimeMillis() > lastActiveTimeMillis + 86400000L) {

            // 86400000 ms is 24 hours, so a last activation at 09:00 yesterday shows the button
            // from just after 09:00 today; with lastActiveTimeMillis at 0 it always shows.
            binding.miningParent.setVisibility(View.VISIBLE);

            Animation animationZoomIn = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
            binding.miningButton.setAnimation(animationZoomIn);
            binding.miningButton.startAnimation(animationZoomIn);

            // In this state these four containers ignore clicks.
            binding.inviteContainer.setClickable(false);
            binding.mineMoreContainer.setClickable(false);
            binding.rateUsContainer.setClickable(false);
            binding.seeAllReferrals.setClickable(false);

            // Preloading happens only when the setting reads "true"; the default "false" skips it.
            if (Boolean.parseBoolean(PrefsHelper.getSettingString(getContext(), "mining_active_ad_status", "false"))) {

                // The network setting must hold an integer, since an empty or other string makes
                // parseInt throw. A value of 1 selects Unity Ads, 2 AdMob and 3 AppLovin MAX; any
                // other number loads nothing.
                int adNetworkPreference = Integer.parseInt(PrefsHelper.getSettingString(getContext(), "mining_active_ad_network", ""));

                if (adNetworkPreference == 1) {

                    UnityAds.load(adPlacement, loadListener);

                } else if (adNetworkPreference == 2) {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The ad unit comes from settings, and InterstitialLoadCallback gets this
                    // fragment with code 1.
                    InterstitialAd.load(
                            getContext(),
                            PrefsHelper.getSettingString(getContext(), "admob_mining_interstitial_placement", ""),
                            adRequest, new InterstitialLoadCallback(this, 1)
                    );

                } else if (adNetworkPreference == 3) {

                    String maxAdUnitId = PrefsHelper.getSettingString(getContext(), "applovin_max_mining_interstitial_ad_unit", "");

                    // A new MaxInterstitialAd replaces the static one; with the fragment as
                    // listener, its callbacks below only log.
                    applovinInterstitial = new MaxInterstitialAd(maxAdUnitId, getActivity());
                    applovinInterstitial.setListener(this);
                    applovinInterstitial.loadAd();

                }

            }

        }

        // Set in both states, so the mining button has a listener whether or not it is visible.
        binding.miningButton.setOnClickListener(new MiningClickListener(this, 4));

        runnable = new MiningTimerTask(this, 0);
        // Posted here at once, and posted again by each onResume.
        mainHandler.post(runnable);

        binding.rateUsContainer.setOnClickListener(new MiningClickListener(this, 5));

        binding.seeAllReferrals.setOnClickListener(new MiningClickListener(this, 6));

        binding.notification.setOnClickListener(new MiningClickListener(this, 7));

        // rootView is the inflated view held by the binding.
        return binding.rootView;
    }

    /**
     * Reads the cached balance and the last-update and last-active times, parsing the times with
     * formatter. One ParseException stops the method, so fields after the failing step keep their
     * earlier values. For example, the empty default of c_last_update makes the last parse fail
     * and leaves lastUpdateDate unchanged, which is null on first use.
     */
    public final void loadStoredValues() {

        try {

            // The English locale makes "," the grouping separator and "." the decimal point, so
            // "1,234.5" parses as 1234.5.
            NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);

            lastUpdateTime = PrefsHelper.getUserString(getContext(), "c_last_update", "");
            lastActiveTime = PrefsHelper.getUserString(getContext(), "u_last_active", "0");

            // NumberFormat.parse reads the leading number and ignores trailing text, so "12.5
            // coins" gives 12.5; the balance is shown with String.valueOf, not balanceFormat.
            balance = format.parse(PrefsHelper.getUserString(getContext(), "c_balance", "0")).doubleValue();
            binding.coinBalance.setText(String.valueOf(balance));

            // Both an empty string and the literal text "null" count as never active and give 0.
            if (!TextUtils.isEmpty(lastActiveTime) && !TextUtils.equals(lastActiveTime, "null")) {
                lastActiveTimeMillis = formatter.parse(lastActiveTime).getTime();
            } else {
                lastActiveTimeMillis = 0L;
            }

            lastUpdateDate = formatter.parse(lastUpdateTime);

        } catch (ParseException e) {

            e.printStackTrace();

        }

    }

    /**
     * Sets a one-shot exact alarm 24 hours from now that fires MiningNotificationAlarmReceiver and
     * may run while the device is idle. It uses request code 0 and an equal intent each time, so
     * scheduling again replaces the earlier alarm rather than adding one. Any exception, such as a
     * null activity, is printed and swallowed.
     */
    public final void scheduleMiningNotification() {

        try {

            Intent intent = new Intent(getActivity(), MiningNotificationAlarmReceiver.class);
            // Android 12 (API 31) and later require a mutability flag, so FLAG_IMMUTABLE is used
            // there; older releases use FLAG_UPDATE_CURRENT.
            PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Context activity = getActivity();
            ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                    .setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 86400000L, pendingIntent);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Posts an activation request to the user_activate_mining endpoint through queue, which
     * onCreateView must have set. MiningResponseListener codes 4 and 5 are the two listeners given
     * to ParamsRequest, and the final 1 is passed through as given.
     */
    public final void activateMining() {

        String url = "https://apps.coinapp.example/" + PrefsHelper.getEndpoint(getContext(), "user_activate_mining");
        Log.d("mining active Url", url);

        ParamsRequest request = new ParamsRequest(
                this,
                url,

                new MiningResponseListener(this, 4),
                new MiningResponseListener(this, 5),

                1
        );

        queue.add(request);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing both callbacks keeps the timer tasks from running against a destroyed view.
        mainHandler.removeCallbacks(runnable);
        statusHandler.removeCallbacks(statusRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tasks stop while the fragment is paused, and onResume posts them again.
        mainHandler.removeCallbacks(runnable);
        statusHandler.removeCallbacks(statusRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        statusHandler.post(statusRunnable);
        mainHandler.post(runnable);
    }

    /**
     * Plays the ad only when vungleAd is set and canPlayAd reports true; otherwise the load is
     * just logged.
     */
    @Override
    public void onAdLoaded(y_2 baseAd) {

        Log.d("vungle", "onAdLoaded");

        if (vungleAd != null && vungleAd.canPlayAd()) {
            vungleAd.play(getContext());
        }

    }

    /**
     * This and the remaining z_2 callbacks only log their event name under the tag "vungle".
     */
    @Override
    public void onAdStart(y_2 baseAd) {

        Log.d("vungle", "onAdStart");

    }

    @Override
    public void onAdImpression(y_2 baseAd) {

        Log.d("vungle", "onAdImpression");

    }

    @Override
    public void onAdEnd(y_2 baseAd) {

        Log.d("vungle", "onAdEnd");

    }

    @Override
    public void onAdClicked(y_2 baseAd) {

        Log.d("vungle", "onAdClicked");

    }

    @Override
    public void onAdFailedToLoad(y_2 baseAd, d2_2 adError) {

        Log.d("vungle", "onAdFailedToLoad");

    }

    @Override
    public void onAdFailedToPlay(y_2 baseAd, d2_2 adError) {

        Log.d("vungle", "onAdFailedToPlay");

    }

    @Override
    public void onAdLeftApplication(y_2 baseAd) {

        Log.d("vungle", "onAdLeftApplication");

    }

    /**
     * The MaxAdListener callbacks only log under the tag "applovin"; onAdLoaded does not show the
     * ad.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

        Log.d("applovin", "onAdLoaded");

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

        Log.d("applovin", "onAdDisplayed");

    }

    @Override
    public void onAdHidden(MaxAd ad) {

        Log.d("applovin", "onAdHidden");

    }

    @Override
    public void onAdClicked(MaxAd ad) {

        Log.d("applovin", "onAdClicked");

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        Log.d("applovin", "onAdLoadFailed");

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

        Log.d("applovin", "onAdDisplayFailed");

    }

}
