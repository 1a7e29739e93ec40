package com.qubit.network.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.qubit.network.AppTest;
import com.qubit.network.MainActivity;
import com.qubit.network.R;
import com.qubit.network.Splash_Activity;
import com.qubit.network.helper.MiningNotificationAlarmReceiver;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

public class LoginTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts a mining session on the server, as the app on another device does. */
    private static void mineOnServer(String email, String apikey) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/user_activate_mining").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("email=" + email + "&apikey=" + apikey).getBytes());
        c.getInputStream().close();
    }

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
        mineOnServer("lou@login.example", PrefsHelper.getUserValue(app, "u_apikey", ""));
        app.getSharedPreferences("ApplicationUserData", Context.MODE_PRIVATE).edit().clear().commit();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Intent next = nextStarted(signIn("lou@login.example", "secret123"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", PrefsHelper.getUserValue(app, "isLogin", ""));
        assertEquals("loulog", PrefsHelper.getUserValue(app, "u_username", ""));
        long lastActive = Login_Activity.dateFormat.parse(PrefsHelper.getUserValue(app, "u_last_active", "")).getTime();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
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
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        Login_Activity empty = signIn("", "secret123");
        assertEquals(app.getString(R.string.fill_all_the_fields), ShadowToast.getTextOfLatestToast());
        Login_Activity invalid = signIn("ann@login", "secret123");
        assertEquals(app.getString(R.string.invalid_email), invalid.binding.emailInput.getError().toString());

        signUp("Lia Wrong", "lia@login.example", "liawr");
        Login_Activity wrong = signIn("lia@login.example", "wrongpass");
        until(() -> wrong.binding.emailInput.getError() != null);
        assertEquals(app.getString(R.string.invalid_email_or_password), wrong.binding.emailInput.getError().toString());
        Login_Activity unknown = signIn("nobody@login.example", "secret123");
        until(() -> unknown.binding.passwordInput.getError() != null);
        assertEquals(app.getString(R.string.user_not_found), unknown.binding.passwordInput.getError().toString());

        System.setProperty("qubit.server", "http://127.0.0.1:1");
        try {
            signIn("lia@login.example", "secret123");
            until(() -> app.getString(R.string.no_internet_connection).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("qubit.server", "http://127.0.0.1:" + server.port());
        }
    }
}
