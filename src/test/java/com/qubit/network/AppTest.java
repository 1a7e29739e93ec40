package com.qubit.network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.qubit.network.auth.Register_Activity;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Runs the app's screens against the backend stand-in on 127.0.0.1, as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("qubit.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next activity the given one starts, once it has started one. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the app (splash loads the API map and settings), then signs up on the register screen. */
    protected static void signUp(String fullName, String email, String username) throws InterruptedException {
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        Register_Activity register = Robolectric.buildActivity(Register_Activity.class).setup().get();
        register.binding.fullNameInput.setText(fullName);
        register.binding.emailInput.setText(email);
        register.binding.passwordInput.setText("secret123");
        register.binding.confirmPasswordInput.setText("secret123");
        register.binding.termsCheckBox.setChecked(true);
        register.binding.nextButton.performClick();
        until(() -> register.binding.secondStepLayout.getVisibility() == View.VISIBLE);
        register.binding.usernameInput.setText(username);
        register.binding.registerButton.performClick();
        nextStarted(register);
    }
}
