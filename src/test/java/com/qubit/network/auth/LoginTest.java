/*
 * Checks the login screen. A good sign-in stores the user's data and schedules a mining reminder
 * alarm, the links open register and password reset, and bad input or credentials show field
 * errors or toasts. signIn builds a fresh screen, fills both fields and taps login, and leaves any
 * waiting to the caller.
 */
package com.qubit.network.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.qubit.network.AppTest;
import com.qubit.network.MainActivity;
import com.qubit.network.R;
import com.qubit.network.helper.MiningNotificationAlarmReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

public class LoginTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static Login_Activity signIn(String email, String password) {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.binding.emailInput.setText(email);
        login.binding.passwordInput.setText(password);
        login.binding.loginButton.performClick();
        return login;
    }

    @Test
    public void signInStoresUserAndSetsReminder() throws Exception {
        signUp("Lou Login", "lou@login.example", "loulog");
        mineDays("lou@login.example", 1);
        // Clearing the user prefs after sign-up means everything asserted below must come from
        // this login.
        app.getSharedPreferences("ApplicationUserData", Context.MODE_PRIVATE).edit().clear().commit();
        // Exact alarms are allowed here so the reminder gets scheduled and can be read back.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Intent next = nextStarted(signIn("lou@login.example", "secret123"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", PrefsHelper.getUserString(app, "isLogin", ""));
        assertEquals("loulog", PrefsHelper.getUserString(app, "u_username", ""));
        long lastActive = Login_Activity.dateFormat.parse(PrefsHelper.getUserString(app, "u_last_active", "")).getTime();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The reminder fires 86400000 ms, one day, after the stored last-active time, e.g. last
        // active at 1000 ms triggers at 86401000.
        assertEquals(lastActive + 86400000L, alarm.triggerAtTime);
        assertEquals(MiningNotificationAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void linksOpenRegisterAndPasswordReset() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.binding.registerButton.performClick();
        assertEquals(Register_Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.binding.forgotPasswordButton.performClick();
        assertEquals(ForgetPassword_Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectsBadInputAndWrongCredentials() throws Exception {
        signUp("Lia Wrong", "lia@login.example", "liawr");
        // An empty field gives a toast and a malformed email sets an error at once, both before
        // any request. Wrong-password and unknown-user errors come from the server, so those are
        // awaited, each on the field asserted.
        signIn("", "secret123");
        assertEquals(app.getString(R.string.fill_all_the_fields), ShadowToast.getTextOfLatestToast());
        Login_Activity invalid = signIn("ann@login", "secret123");
        assertEquals(app.getString(R.string.invalid_email), invalid.binding.emailInput.getError().toString());
        Login_Activity wrong = signIn("lia@login.example", "wrongpass");
        until(() -> wrong.binding.emailInput.getError() != null);
        assertEquals(app.getString(R.string.invalid_email_or_password), wrong.binding.emailInput.getError().toString());
        Login_Activity unknown = signIn("nobody@login.example", "secret123");
        until(() -> unknown.binding.passwordInput.getError() != null);
        assertEquals(app.getString(R.string.user_not_found), unknown.binding.passwordInput.getError().toString());

        offline(() -> {
            signIn("lia@login.example", "secret123");
            untilToast(app.getString(R.string.no_internet_connection));
            // Once the no-connection toast appears, the last dialog shown must already be
            // dismissed.
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        });
    }
}
