/*
 * Tests the profile tab under Robolectric. The cases are claiming a follow reward and its effect
 * on the stored balance, the support, website and language rows, logout back to the login screen,
 * and a follow claim the server refuses. openProfile waits for both the home user sync and the
 * social data sync, because the reward amounts and follow rows the tests read are only filled
 * after them.
 */
package app.mining.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.qubit.network.AppTest;
import com.qubit.network.MainActivity;
import com.qubit.network.R;
import com.qubit.network.auth.Login_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.PrefsHelper;

public class ProfileTest extends AppTest {
    /** Waits for the home tab's user data sync and the social data sync, then opens the profile tab. */
    static ProfileFragment openProfile(MainActivity main) throws InterruptedException {
        until(() -> !PrefsHelper.getUserString(main, "u_total_refer", "").isEmpty()
                && !PrefsHelper.getAppData(main, "social_data_last_update", "").isEmpty());
        return tab(main, R.id.profile);
    }

    @Test
    public void followRewardsOnceAndLogoutReturnsToLogin() throws Exception {
        signUp("Fay Follow", "fay@example.com", "fay");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops intents started during setup, so each later getNextStartedActivity returns exactly
        // the intent the preceding click started.
        shadowOf(main).clearNextStartedActivities();
        ProfileFragment profile = openProfile(main);
        assertEquals("Fay Follow", profile.binding.fullName.getText().toString());
        assertEquals("2", profile.binding.facebookReward.getText().toString());

        PrefsHelper.putUserString(main, "c_balance", "1,234.5"); // as the home tick stores a balance of a thousand and more
        profile.binding.facebookRow.performClick();
        // The row hides once the claim request has answered, which is the point where the balance
        // and flag have been written.
        until(() -> profile.binding.facebookRow.getVisibility() == View.GONE);
        assertEquals("https://social.example/fb", shadowOf(main).getNextStartedActivity().getDataString());
        // The stored 1,234.5 is read without its comma, and adding the reward of 2 gives 1236.5,
        // written back without a separator.
        assertEquals("1236.5", PrefsHelper.getUserString(main, "c_balance", ""));
        // After a successful claim the flag reads false and only the tapped row is consumed; the
        // telegram row stays visible.
        assertEquals("false", PrefsHelper.getUserString(main, "u_facebook_follow", ""));
        assertEquals(View.VISIBLE, profile.binding.telegramRow.getVisibility());

        profile.binding.support.performClick();
        assertEquals("mailto:support@app.example", shadowOf(main).getNextStartedActivity().getDataString());
        profile.binding.website.performClick();
        assertEquals("https://app.example/", shadowOf(main).getNextStartedActivity().getDataString());

        PrefsHelper.putUserString(main, "app_lang_id", "6");
        profile.binding.language.performClick();
        // A stored app_lang_id of 6 comes back as checked position 6 in the dialog's list, so the
        // id maps directly to a list index.
        assertEquals(6, ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.list)).getCheckedItemPosition());

        profile.binding.logoutBtn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming starts the login screen in a new, cleared task and empties isLogin and
        // social_data_last_update.
        dialog.findViewById(R.id.yes).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(dialog.isShowing());
        assertEquals("", PrefsHelper.getUserString(main, "isLogin", ""));
        assertEquals("", PrefsHelper.getAppData(main, "social_data_last_update", ""));
    }

    @Test
    public void followAlreadyMadeElsewhereGivesNoReward() throws Exception {
        signUp("Ian Insta", "ian@example.com", "ian");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        ProfileFragment profile = openProfile(main);
        // Followed on another device after this one synced: the server refuses (code 1).
        assertEquals(0, post("user_follow_on_social_media", "email", "ian@example.com", "socials", "ig").getInt("code"));

        // A single-element array lets the listener lambda change the count. A refused claim
        // changes no view, so finished requests on the fragment's queue are the only thing to wait
        // on.
        int[] finished = {0};
        profile.requestQueue.addRequestFinishedListener(request -> finished[0]++);
        profile.binding.instagramRow.performClick();
        until(() -> finished[0] == 1);
        // After the refusal the row stays visible, the balance stays at 10, the flag stays true
        // and no activity is started.
        assertEquals(View.VISIBLE, profile.binding.instagramRow.getVisibility());
        assertEquals(10, balance(), 0);
        assertEquals("true", PrefsHelper.getUserString(main, "u_instagram_follow", ""));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
