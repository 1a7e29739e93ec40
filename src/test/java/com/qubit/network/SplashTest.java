/*
 * Checks what the splash does on start. It stores the config, then sends a signed-out user to
 * login options, or refreshes a signed-in user's data and opens main. It stops instead when the
 * server is unreachable, reports a newer app version, or reports the account suspended. The last
 * two paths end in a message dialog found through shownDialog, whose no button decides what
 * happens next.
 */
package com.qubit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qubit.network.auth.LoginOptions_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.PrefsHelper;

public class SplashTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The splash's message dialog (title, message, OK), once shown. */
    private static AlertDialog shownDialog() throws InterruptedException {
        // The wait also requires R.id.title, so a dialog that lacks the title view does not count
        // as the message dialog.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.title) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void signedOutOpensLoginOptions() throws Exception {
        Intent next = nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        assertEquals(LoginOptions_Activity.class.getName(), next.getComponent().getClassName());
        // The endpoint and the policy link are read back from prefs, showing that the config was
        // stored even on the signed-out path.
        assertEquals("api/user_login", PrefsHelper.getEndpoint(app, "user_login"));
        assertEquals("https://app.example/policy", PrefsHelper.getSettingString(app, "policy_link", ""));
    }

    @Test
    public void signedInLoadsUserDataAndOpensMain() throws Exception {
        signUp("Sam Splash", "sam@splash.example", "samsp");
        // Blanking u_spin first proves the reload writes the day's spins ("5") back.
        PrefsHelper.putUserString(app, "u_spin", "");
        Intent next = nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", PrefsHelper.getUserString(app, "u_spin", ""));
        assertFalse(PrefsHelper.getAppData(app, "recheckMiningData", "").isEmpty());
    }

    @Test
    public void noServerNewerVersionAndSuspensionStopTheStart() throws Exception {
        offline(() -> {
            Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            untilToast(app.getString(R.string.something_went_wrong));
            // Without a server the start ends at the toast, and no next activity is launched.
            assertNull(shadowOf(splash).getNextStartedActivity());
        });

        // A server version above the app's brings up the update dialog instead of moving on; the
        // finally block puts back "1" so later tests start normally.
        server.setSetting("app_letest_version", "2");
        try {
            Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            AlertDialog dialog = shownDialog();
            assertEquals(app.getString(R.string.update_available), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // Choosing no here opens the store link with ACTION_VIEW and finishes the splash.
            dialog.findViewById(R.id.no).performClick();
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://app.example/store", store.getDataString());
            assertTrue(splash.isFinishing());
        } finally {
            server.setSetting("app_letest_version", "1");
        }

        // The reset keeps shownDialog from returning the update dialog left over from above.
        ShadowAlertDialog.reset();
        signUp("Sue Spended", "sue@splash.example", "suesp");
        // With status 0 the splash saves "0" into u_status and shows the suspended dialog, whose
        // no button dismisses it without launching anything.
        server.setStatus("sue@splash.example", 0);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        AlertDialog dialog = shownDialog();
        assertEquals(app.getString(R.string.account_suspended), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("0", PrefsHelper.getUserString(app, "u_status", ""));
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
