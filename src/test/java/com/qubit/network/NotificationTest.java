/*
 * Tests the notification screen under Robolectric. A referred user signs in and sees the
 * referrer's ping above the welcome notice, so newest comes first. When every request fails, an
 * error toast appears, the loading dialog closes and the list stays empty.
 */
package com.qubit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.auth.Login_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationTest extends AppTest {
    @Test
    public void notificationsShowNewestFirst() throws Exception {
        register("Nia Nudge", "nia", "");
        // The second account names the first as referrer, so the ping sent for the first username
        // reaches the second account.
        register("Ned New", "ned", "nia");
        post("user_send_ping_notification", "username", "nia");

        // Ned opens the app on his device and signs in.
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.binding.emailInput.setText("ned@example.com");
        login.binding.passwordInput.setText("secret123");
        login.binding.loginButton.performClick();
        nextStarted(login);

        Notification_Activity screen = Robolectric.buildActivity(Notification_Activity.class).setup().get();
        RecyclerView list = screen.binding.notificationRecyclerView;
        // Two rows are expected: the ping and the welcome notice from registration.
        until(() -> list.getChildCount() == 2);
        assertFalse(screen.loadingDialog.isShowing());
        assertEquals("Mining reminder", text(list, 0, R.id.notification_title));
        assertEquals("Nia Nudge reminds you to start your mining session.", text(list, 0, R.id.notification_body));
        assertEquals("Welcome", text(list, 1, R.id.notification_title));
        // Only the length of the date is checked, because the time itself depends on when the test
        // runs.
        assertEquals(19, text(list, 1, R.id.notification_date).length());
    }

    @Test
    public void failedRequestTellsTheUser() throws Exception {
        offline(() -> {
            Notification_Activity screen = Robolectric.buildActivity(Notification_Activity.class).setup().get();
            // The failure is reported with a toast, and the dialog must close even though no data
            // came.
            untilToast("Something went wrong");
            assertFalse(screen.loadingDialog.isShowing());
            assertEquals(0, screen.binding.notificationRecyclerView.getChildCount());
        });
    }
}
