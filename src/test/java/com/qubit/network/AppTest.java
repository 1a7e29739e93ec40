/*
 * Base class for app-level Robolectric tests. Each test class gets its own server on a free port,
 * whose address goes into the qubit.server system property, and helpers drive the screens like a
 * user. until is the core: it alternates main-looper idles with sleeps, so both posted UI work and
 * HTTP replies from other threads can land, then asserts. post, register and mineDays change
 * server state directly, as from the user's other device. mineDays reads the u_apikey that signUp
 * stores, so tests that need it run signUp first.
 */
package com.qubit.network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.auth.Register_Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;
import server.BackendServer;

/** Runs the app's screens against the backend stand-in on 127.0.0.1, as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static because the JUnit class hooks that start and stop it are static; one server is shared
     * by every test in the class.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick any free port, read back later through port().
        server = BackendServer.start(0);
        System.setProperty("qubit.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of a 25 ms sleep make the five-second limit, and the sleeps let replies from
        // network threads arrive between idles. The condition is read once more afterwards, so a
        // timeout fails as an assertion.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Idles the main looper until the latest toast shows the text. */
    protected static void untilToast(String text) throws InterruptedException {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the given one starts, once it has started one. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        // peek leaves the intent queued so getNextStartedActivity can take it; polling is needed
        // because the start may follow an asynchronous reply.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Posts a form to an endpoint of the backend stand-in, as another device of the user would; returns the reply. */
    protected static JSONObject post(String api, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments come as key, value pairs, so an odd count indexes past the end. Only values
        // are URL-encoded, so keys must already be form-safe.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + api).openConnection();
        // setDoOutput makes this a POST with the form as body. Reading the input stream waits for
        // the reply, which must be JSON or the constructor throws.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Signs up another user (username@example.com, password secret123) as the app on that user's device does; returns the reply. */
    protected static JSONObject register(String fullName, String username, String referBy) throws Exception {
        Base64.Encoder base64 = Base64.getEncoder();
        // Email and password go Base64-encoded and the other fields plain; the token is empty.
        return post("user_register", "email", base64.encodeToString((username + "@example.com").getBytes()),
                "password", base64.encodeToString("secret123".getBytes()), "full_name", fullName,
                "username", username, "referby", referBy, "token", "");
    }

    /** Mines on the given number of days in a row (the user's other device, the server's clock a day on each time);
     *  returns the last reply. */
    protected static JSONObject mineDays(String email, int days) throws Exception {
        // The key is the one the app stored at sign-up, so every day's session is made for the
        // signed-in user.
        String apikey = PrefsHelper.getUserString(RuntimeEnvironment.getApplication(), "u_apikey", "");
        JSONObject reply = null;
        try {
            for (int day = 0; day < days; day++) {
                // 86460000 ms is one day plus one minute, so day 2 is skewed 172920000 ms and each
                // session lands on a new server day.
                server.skewMillis = day * 86460000L;
                reply = post("user_activate_mining", "email", email, "apikey", apikey);
            }
        } finally {
            // The clock is reset even when a post throws, so later requests see real time.
            server.skewMillis = 0;
        }
        return reply;
    }

    /** The user's balance as the app stored it. */
    protected static double balance() {
        // Double.parseDouble throws NumberFormatException on an empty or comma-grouped value, so
        // this needs a plain number stored.
        return Double.parseDouble(PrefsHelper.getUserString(RuntimeEnvironment.getApplication(), "c_balance", ""));
    }

    /** The screen the main activity's fragment container shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(MainActivity main) {
        // Unchecked cast: a caller expecting the wrong fragment type gets a ClassCastException
        // where it assigns the result, not here.
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the bottom bar item and returns the screen the main activity then shows. */
    protected static <T extends Fragment> T tab(MainActivity main, int item) {
        main.findViewById(item).performClick();
        // Idling runs the fragment transaction the click queued, so shown sees the new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main);
    }

    /** The text of a view in a row of a list. */
    protected static String text(RecyclerView list, int row, int id) {
        // Uses getChildAt, so row is the index of a laid-out child, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Runs the steps while the app's requests go to a closed port, so that each of them fails. */
    protected static void offline(Steps steps) throws Exception {
        // Port 1 is closed, so every request the app makes fails to connect.
        System.setProperty("qubit.server", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            // The real address is restored even when a step throws, so later tests reach the
            // server.
            System.setProperty("qubit.server", "http://127.0.0.1:" + server.port());
        }
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, so steps can call until and post.
     */
    protected interface Steps {
        void run() throws Exception;
    }

    /** Opens the app (splash loads the API map and settings), then signs up on the register screen. */
    protected static void signUp(String fullName, String email, String username) throws InterruptedException {
        // Waiting for splash to start its next activity means its loading is done before the
        // register screen opens.
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        Register_Activity register = Robolectric.buildActivity(Register_Activity.class).setup().get();
        register.binding.fullNameInput.setText(fullName);
        register.binding.emailInput.setText(email);
        register.binding.passwordInput.setText("secret123");
        register.binding.confirmPasswordInput.setText("secret123");
        register.binding.termsCheckBox.setChecked(true);
        register.binding.nextButton.performClick();
        // The username field sits on a second step that only appears after Next, so the test waits
        // for it to show.
        until(() -> register.binding.secondStepLayout.getVisibility() == View.VISIBLE);
        register.binding.usernameInput.setText(username);
        register.binding.registerButton.performClick();
        // Sign-up is complete once the register screen starts another activity.
        nextStarted(register);
    }
}
