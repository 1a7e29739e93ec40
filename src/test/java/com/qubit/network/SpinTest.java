/*
 * Exercises the spin wheel: the spins counter, the prize credited for the sector that stops under
 * the pointer, the leave dialog and back navigation, and spins that credit nothing. Spins are
 * loaded by the splash after sign-up, so a user whose app is never reopened has zero. spin taps
 * the button, then advances the main looper long enough for the wheel's animation and its end
 * handling to run before anything is asserted.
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
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

public class SpinTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Taps spin and lets the wheel turn to its end (3.6 s). */
    static void spin(Spin_Activity screen) {
        screen.binding.spinButton.performClick();
        // Four seconds of idle covers the 3.6 s turn; the prize is only saved once the turn ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void spinCreditsThePrizeUnderThePointerAndCountsDown() throws Exception {
        signUp("Sid Spinner", "sid@example.com", "sid");
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get()); // reopened, the app loads today's spins
        Spin_Activity screen = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        assertEquals("5", screen.binding.spinsText.getText().toString());
        double before = balance();

        spin(screen);
        // The wheel (sectors of 45 degrees clockwise from the top) turned clockwise by whole turns plus
        // sectorAngles[prizeIndex]: the sector that ends under the top pointer is the prize.
        int turned = screen.sectorAngles[screen.prizeIndex] % 360;
        int prize = screen.rewards[(360 - turned) / 45];
        // Waiting on the counter lets the asynchronous save finish before the balance and the
        // stored u_spin are compared.
        until(() -> "4".equals(screen.binding.spinsText.getText().toString()));
        assertEquals(before + prize, balance(), 1e-9);
        assertEquals("4", PrefsHelper.getUserString(app, "u_spin", ""));
        AlertDialog won = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("+" + prize + " Coins", ((TextView) won.findViewById(R.id.message)).getText().toString());
        won.findViewById(R.id.cancel_btn).performClick();
        assertFalse(won.isShowing());

        // A second spin on the same screen must keep counting down, from 4 to 3.
        spin(screen);
        until(() -> "3".equals(screen.binding.spinsText.getText().toString()));
    }

    @Test
    public void backAndLeaveDialogReturnHome() throws Exception {
        Spin_Activity screen = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        // A back press only opens the leave dialog. Choosing no closes the dialog and keeps the
        // screen, while the next press's yes finishes it.
        screen.onBackPressed();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave", ((TextView) leave.findViewById(R.id.title)).getText().toString());
        leave.findViewById(R.id.no).performClick();
        assertFalse(leave.isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
        assertTrue(screen.isFinishing());

        Spin_Activity again = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        // The on-screen back button skips the dialog and starts MainActivity with new-task and
        // clear-task flags, so the old task is replaced, then finishes.
        again.binding.backButton.performClick();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(again.isFinishing());
    }

    @Test
    public void noSpinsLeftAndFailedSavesCreditNothing() throws Exception {
        // Signed up but not reopened: no spins are stored, so the wheel does not turn.
        signUp("Nora Nospin", "nora@example.com", "nora");
        Spin_Activity none = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        // With zero spins the tap is refused with a toast, and no animation is ever attached to
        // the wheel.
        assertEquals("0", none.binding.spinsText.getText().toString());
        none.binding.spinButton.performClick();
        assertEquals("No more spins left", ShadowToast.getTextOfLatestToast());
        assertNull(none.binding.wheelImage.getAnimation());

        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        double before = balance();
        // Offline, the wheel turns but the save fails, so the counter stays at 5 and the balance
        // is unchanged.
        offline(() -> {
            Spin_Activity screen = Robolectric.buildActivity(Spin_Activity.class).setup().get();
            spin(screen);
            untilToast("No internet connection");
            assertEquals("5", screen.binding.spinsText.getText().toString());
        });
        assertEquals(before, balance(), 1e-9);

        // The day's spins are used up on another device: the server refuses the save.
        for (int i = 0; i < 5; i++) {
            post("offer_zone_save_spin_data", "email", "nora@example.com",
                    "apikey", PrefsHelper.getUserString(app, "u_apikey", ""), "reward", "5");
        }
        before = balance();
        ShadowToast.reset();
        Spin_Activity screen = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        spin(screen);
        // The refused save brings the no-spins toast and sets the stored count to "0" without
        // crediting anything.
        untilToast("No more spins left");
        assertEquals("0", PrefsHelper.getUserString(app, "u_spin", ""));
        assertEquals(before, balance(), 1e-9);
    }
}
