/*
 * Tests the login options screen. Its buttons open login and register, and its language dialog
 * stores the chosen code and list index in the user prefs. The splash then applies that code as
 * the default locale the next time it starts.
 */
package com.qubit.network.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;

import com.qubit.network.AppTest;
import com.qubit.network.R;
import com.qubit.network.Splash_Activity;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.PrefsHelper;

public class LoginOptionsTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void buttonsOpenLoginAndRegister() {
        LoginOptions_Activity options = Robolectric.buildActivity(LoginOptions_Activity.class).setup().get();
        options.binding.loginButton.performClick();
        assertEquals(Login_Activity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        // Choosing login also finishes the options screen; the register path is only checked for
        // the activity it starts.
        assertTrue(options.isFinishing());
        LoginOptions_Activity again = Robolectric.buildActivity(LoginOptions_Activity.class).setup().get();
        again.binding.registerButton.performClick();
        assertEquals(Register_Activity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenLanguageIsAppliedOnNextStart() throws Exception {
        // The default locale is saved here and restored in finally because the splash changes it
        // for the whole process, which would otherwise carry into other tests.
        Locale before = Locale.getDefault();
        LoginOptions_Activity options = Robolectric.buildActivity(LoginOptions_Activity.class).setup().get();
        try {
            options.binding.languageButton.performClick();
            AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
            cancelled.findViewById(R.id.cancel).performClick();
            assertFalse(cancelled.isShowing());
            // Cancelling stores nothing, so app_lang stays empty.
            assertEquals("", PrefsHelper.getUserString(app, "app_lang", ""));
            options.binding.languageButton.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ListView list = dialog.findViewById(android.R.id.list);
            // With no stored language, the first entry is the one checked.
            assertEquals(0, list.getCheckedItemPosition());
            // Position 6 is the entry whose code is "fr"; OK stores both that code and the index
            // as a string.
            list.setItemChecked(6, true);
            dialog.findViewById(R.id.ok).performClick();
            assertEquals("fr", PrefsHelper.getUserString(app, "app_lang", ""));
            assertEquals("6", PrefsHelper.getUserString(app, "app_lang_id", ""));
            // Setting English first means a French default afterwards can only come from the
            // splash applying the stored choice.
            Locale.setDefault(Locale.ENGLISH);
            nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
            assertEquals("fr", Locale.getDefault().getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}
