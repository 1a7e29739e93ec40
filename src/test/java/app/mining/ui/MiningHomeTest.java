/*
 * Drives the mining home screen end to end under Robolectric, against the test server from
 * AppTest. Tests sign up, tap the mining button and watch the balance, countdown, referral counts,
 * alarm, rate-us reward, refusals and shortcut screens. Helpers at the top build a mining user and
 * advance the main looper one second at a time, so timed UI updates run. server.skewMillis shifts
 * the server clock relative to the device and is reset after every test, so a skew set in one test
 * never leaks into the next.
 */
package app.mining.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qubit.network.AppTest;
import com.qubit.network.MainActivity;
import com.qubit.network.MineMore_Activity;
import com.qubit.network.Notification_Activity;
import com.qubit.network.R;
import com.qubit.network.Referral_Activity;
import com.qubit.network.Spin_Activity;
import com.qubit.network.Splash_Activity;
import com.qubit.network.Streak_reward_Activity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

public class MiningHomeTest extends AppTest {
    /**
     * Lets the shadow AlarmManager accept exact alarms, which reminderAlarmTellsThatMiningStopped
     * expects to find scheduled.
     */
    @Before
    public void allowExactAlarms() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @After
    public void resetServerClock() {
        server.skewMillis = 0;
    }

    /** Taps the mining button and waits for the activation reply. */
    static void activate(MiningHomeFragment home) throws InterruptedException {
        home.binding.miningButton.performClick();
        // A hidden miningParent is the visible sign that activation succeeded; a refused
        // activation leaves it VISIBLE, as the refusal test asserts.
        until(() -> home.binding.miningParent.getVisibility() == View.GONE);
    }

    /** Signs up (username@example.com), opens the main screen and starts mining there. */
    static MainActivity miningUser(String fullName, String username) throws InterruptedException {
        // The email is built from the username, so tests can post to the server for the same user
        // by rebuilding it.
        signUp(fullName, username + "@example.com", username);
        // setup() moves the activity through create, start, resume and visible, so its fragments
        // are attached before the home screen is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activate(shown(main));
        return main;
    }

    static void tick() {
        // Moves the paused main looper clock forward one second, running every main-thread
        // callback due within it, so the screen's timed updates get a chance to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static long countdownSeconds(MiningHomeFragment home) {
        // Expects HH : MM : SS with spaces around each colon; 23 : 56 : 00 gives 23×3600 + 56×60 +
        // 0 = 86160, inside the range the activation test accepts.
        String[] parts = home.binding.remainingTime.getText().toString().split(" : ");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    @Test
    public void activationStartsTheBalanceTickAndCountdown() throws Exception {
        signUp("Mia Miner", "mia@example.com", "mia");
        MiningHomeFragment home = shown(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Before activation the button panel shows, the countdown is all zeros and invite cannot
        // be tapped, which gives a baseline for the changes asserted after activation.
        assertEquals(View.VISIBLE, home.binding.miningParent.getVisibility());
        assertEquals("00 : 00 : 00", home.binding.remainingTime.getText().toString());
        assertFalse(home.binding.inviteContainer.isClickable());
        until(() -> !PrefsHelper.getUserString(home.getContext(), "u_total_refer", "").isEmpty()); // first sync answered

        // The server's clock runs four minutes behind (within the 300 s the time check allows), so the
        // session it starts has already mined 0.25 coin/h for 240 s when the first tick runs.
        server.skewMillis = -240000;
        activate(home);
        tick();
        assertEquals("Mining active", ShadowToast.getTextOfLatestToast());
        // Matches a balance of 10 plus 0.25 × 240 / 3600 ≈ 0.0167 mined during the skew, rounded
        // to three places; the extra tick second adds only about 0.00007.
        assertEquals("10.017", home.binding.coinBalance.getText().toString());
        // The same text is persisted under c_balance, so the stored balance and the label agree.
        assertEquals("10.017", PrefsHelper.getUserString(home.getContext(), "c_balance", ""));
        assertEquals("1 Days", home.binding.minedDays.getText().toString());
        // Invite becomes clickable only after activation, turning the false asserted earlier into
        // true.
        assertTrue(home.binding.inviteContainer.isClickable());
        long left = countdownSeconds(home);
        // The session is 24 h (86400 s) but began 240 s in the past, so about 86160 s remain; the
        // window from 86155 to 86161 allows a few seconds for the tick and scheduling.
        assertTrue(left > 86400 - 245 && left <= 86400 - 239);

        // Ticks until the countdown drops below the first reading, showing that it keeps running
        // after being set.
        until(() -> {
            tick();
            return countdownSeconds(home) < left;
        });
    }

    @Test
    public void syncShowsReferralsAndTheirBoost() throws Exception {
        signUp("Sam Sync", "sam@example.com", "sam");
        // A friend registers with this user's code on their own phone and starts mining there.
        String friendKey = register("Fred", "fred", "sam").getString("u_apikey");
        // Activating the friend's mining on the server makes this referral count as active rather
        // than inactive.
        post("user_activate_mining", "email", "fred@example.com", "apikey", friendKey);

        MiningHomeFragment home = shown(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Polling on totalReferral waits for the asynchronous sync; the other counts are read only
        // after it lands.
        until(() -> home.binding.totalReferral.getText().toString().equals("1"));
        assertEquals("1", home.binding.activeReferrals.getText().toString());
        assertEquals("0", home.binding.inactiveReferrals.getText().toString());
        // Compared with the 0.25/h base in the activation test, one active referral raises the
        // shown speed by 0.05.
        assertEquals("0.30/h", home.binding.miningSpeed.getText().toString());
        // The active count is also stored under u_active_refer, not just shown.
        assertEquals("1", PrefsHelper.getUserString(home.getContext(), "u_active_refer", ""));
    }

    @Test
    public void reminderAlarmTellsThatMiningStopped() throws Exception {
        MainActivity main = miningUser("Rex Reminder", "rex");

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm should fire about 24 h (86,400,000 ms) after activation; the 60 s tolerance
        // covers time spent in the test before this check.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - System.currentTimeMillis() - 86400000L) < 60000);
        // send() delivers the alarm's PendingIntent at once instead of waiting a day; idling the
        // main looper then lets the notification be posted.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Mining stopped", shadowOf(notification).getContentTitle().toString());
    }

    @Test
    public void rateUsCreditsTheRewardAndOpensTheStore() throws Exception {
        signUp("Rae Rater", "rae@example.com", "rae");
        // Reopened, the app loads the user data from the server (u_is_rated false shows the row).
        Intent reopened = nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, reopened).setup().get();
        MiningHomeFragment home = shown(main);
        assertEquals(View.VISIBLE, home.binding.rateUsContainer.getVisibility());
        // The label reads 5, the amount the balance is later checked to grow by.
        assertEquals("5", home.binding.rateUsReward.getText().toString());
        activate(home);
        double before = balance();

        home.binding.rateUsContainer.performClick();
        // Waiting for the row to hide lets the asynchronous reply land before the store intent and
        // the balance are checked.
        until(() -> home.binding.rateUsContainer.getVisibility() == View.GONE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://app.example/store", store.getDataString());
        // At 0.25 coin/h mining adds about 0.00007 per second, so the 0.001 tolerance leaves room
        // for a few seconds of earnings between the two balance reads.
        assertEquals(before + 5, balance(), 0.001);
        // The rated flag is stored as the string true.
        assertEquals("true", PrefsHelper.getUserString(main, "u_is_rated", ""));
    }

    @Test
    public void failedRateUsClosesTheLoadingDialog() throws Exception {
        signUp("Ray Retry", "ray@example.com", "ray");
        Intent reopened = nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        MiningHomeFragment home = shown(Robolectric.buildActivity(MainActivity.class, reopened).setup().get());
        activate(home);
        // offline(...) runs its block with the network cut, so the rating request fails on the
        // device side.
        offline(() -> {
            home.binding.rateUsContainer.performClick();
            // The loading dialog is taken right after the click, while it is still the latest one,
            // so the test can check that the failure closes it.
            AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
            until(() -> !loading.isShowing());
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        });

        // Rated meanwhile on another device: the server refuses this rating.
        post("user_rate_us", "email", "ray@example.com");
        // Clearing earlier toasts makes untilToast match the new message, not the earlier
        // connection error.
        ShadowToast.reset();
        home.binding.rateUsContainer.performClick();
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        untilToast("Something went wrong");
        assertFalse(loading.isShowing());
        // A refused rating leaves the row visible, unlike the accepted one in the previous test.
        assertEquals(View.VISIBLE, home.binding.rateUsContainer.getVisibility());
    }

    @Test
    public void activationIsRefusedForDeviceTimeAndWhenAlreadyActive() throws Exception {
        signUp("Tim Clock", "tim@example.com", "tim");
        MiningHomeFragment home = shown(Robolectric.buildActivity(MainActivity.class).setup().get());

        // Device time more than 300 s off the time API: a dialog, and no activation.
        server.skewMillis = 400000;
        home.binding.miningButton.performClick();
        // The title view exists only once the time check has answered, so the test waits for it
        // before reading the text.
        until(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.title) != null);
        assertEquals("Invalid device time",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.title)).getText().toString());
        // Tapping yes must close both the alert and the loading dialog and leave no session
        // behind: miningParent stays visible and u_last_active is never written.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(home.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, home.binding.miningParent.getVisibility());
        assertEquals("", PrefsHelper.getUserString(home.getContext(), "u_last_active", ""));

        // No connection to the time API: a toast, and the loading dialog closes.
        offline(() -> {
            home.binding.miningButton.performClick();
            until(() -> !home.loadingDialog.isShowing());
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        });

        // Code 9: the session was started on another device; this one, restarted, still shows the button.
        assertEquals(0, mineDays("tim@example.com", 1).getInt("code"));
        // Settings without the ad keys, as on a first launch: the tap still reaches the server.
        home.getContext().getSharedPreferences("ApplicationSettings", Context.MODE_PRIVATE).edit()
                .remove("mining_active_ad_status").remove("mining_active_ad_network").commit();
        MiningHomeFragment restarted = shown(Robolectric.buildActivity(MainActivity.class).setup().get());
        restarted.binding.miningButton.performClick();
        // The server's refusal reaches the user as this toast.
        untilToast("Already active, please restart the app");
        assertEquals(View.VISIBLE, restarted.binding.miningParent.getVisibility());
        // After the refusal the panel stays visible and the button clickable, so this screen is
        // left as it was.
        assertTrue(restarted.binding.miningButton.isClickable());
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        MainActivity main = miningUser("Rita Ref", "rita");
        MiningHomeFragment home = shown(main);
        // shortcuts and screens are parallel arrays: the view at index i must open the activity at
        // index i.
        View[] shortcuts = {home.binding.mineMoreContainer, home.binding.miningStreak, home.binding.offersZone,
                home.binding.seeAllReferrals, home.binding.notification};
        Class<?>[] screens = {MineMore_Activity.class, Streak_reward_Activity.class, Spin_Activity.class,
                Referral_Activity.class, Notification_Activity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            shortcuts[i].performClick();
            // getNextStartedActivity consumes each intent, so every iteration sees only the launch
            // from its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void referralSheetCopiesAndSharesTheCodeAndCloses() throws Exception {
        MainActivity main = miningUser("Ivan Invite", "ivan");
        MiningHomeFragment home = shown(main);
        home.binding.inviteContainer.performClick();
        // The sheet is added through the fragment manager, so the looper is idled before searching
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the sheet by type among the activity's fragments; get() throws if it was never
        // added.
        ReferralFragment sheet = (ReferralFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReferralFragment).findFirst().get();
        // The shown code equals the username given at sign-up.
        assertEquals("ivan", sheet.binding.referralCode.getText().toString());
        sheet.binding.referralCodeBox.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ivan", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        sheet.binding.inviteBtn.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share text is wrapped in a chooser, so the actual send intent is read from
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("Join me and start mining. Use my referral code: ivan", share.getStringExtra(Intent.EXTRA_TEXT));

        sheet.binding.closeBtn.performClick();
        // The looper is idled after the close tap so the removal runs before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }
}
