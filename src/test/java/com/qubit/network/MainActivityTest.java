/*
 * Tests the main screen under Robolectric after sign-up. It opens on the home tab and shows an
 * exact-alarm dialog whose confirm button opens the system settings page. The bottom bar then
 * switches among the three tabs. Background syncs finally store their completion times in prefs.
 */
package com.qubit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import app.mining.ui.MiningHomeFragment;
import app.mining.ui.PassbookFragment;
import app.mining.ui.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.PrefsHelper;

public class MainActivityTest extends AppTest {
    @Test
    public void bottomBarSwitchesScreensAndBackgroundSyncsRun() throws Exception {
        signUp("Nora Nav", "nora@example.com", "nora");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof MiningHomeFragment);

        // Exact alarms are not allowed (Robolectric's default): the dialog leads to the system page.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow alarms", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        // Confirming closes the dialog, and the only queued intent is the settings action.
        assertFalse(dialog.isShowing());
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(main).getNextStartedActivity().getAction());

        // The home tab's user data sync has answered before the user leaves the tab.
        until(() -> !PrefsHelper.getUserString(main, "u_total_refer", "").isEmpty());
        // tab clicks and idles, so the returned fragment is the one the container now shows.
        assertTrue(tab(main, R.id.passbook) instanceof PassbookFragment);
        assertTrue(tab(main, R.id.profile) instanceof ProfileFragment);
        assertTrue(tab(main, R.id.home) instanceof MiningHomeFragment);

        // Notification dots, social data and the Firebase token are synced and their times stored.
        until(() -> !PrefsHelper.getUserString(main, "notification_data_last_update", "").isEmpty()
                && !PrefsHelper.getAppData(main, "social_data_last_update", "").isEmpty()
                && !PrefsHelper.getAppData(main, "token_last_update", "").isEmpty());
        // After the social sync a new account's u_facebook_follow reads true and its mine-more
        // reward dot reads false.
        assertEquals("true", PrefsHelper.getUserString(main, "u_facebook_follow", ""));
        assertEquals("false", PrefsHelper.getUserString(main, "mine_more_reward_notification_dot", ""));
    }
}
