/*
 * Tests the referral screen under Robolectric. The first tab lists referrals who have mined with a
 * green icon, and the second lists the rest with a gray one. The ping button notifies inactive
 * referrals once and then, within six hours, shows a wait dialog that leaves the stored time
 * alone. A failed list request shows a toast and leaves the adapter empty. rows reads only
 * laid-out children, so tests poll it with until.
 */
package com.qubit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

public class ReferralTest extends AppTest {
    /** Name and status icon of each row the list shows. */
    static List<String> rows(Referral_Activity screen) {
        RecyclerView list = screen.binding.referralRecyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView status = list.getChildAt(i).findViewById(R.id.status);
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText() + " "
                    + (shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.icon_status_green ? "green" : "gray"));
        }
        return rows;
    }

    @Test
    public void tabsListActiveAndInactiveReferrals() throws Exception {
        signUp("Rosa Ref", "rosa@example.com", "rosa");
        JSONObject bob = register("Bob Busy", "bob", "rosa");
        register("Cid Idle", "cid", "rosa");
        // This account has no referrer and must not appear in either tab, so the lists hold only
        // the signed-in user's referrals.
        register("Dan Other", "dan", "");
        // Only this referral mines, which puts it on the active tab; its key comes from the
        // register reply, since that user has no app state here.
        post("user_activate_mining", "email", "bob@example.com", "apikey", bob.getString("u_apikey"));

        Referral_Activity screen = Robolectric.buildActivity(Referral_Activity.class).setup().get();
        until(() -> rows(screen).equals(List.of("Bob Busy green")));
        screen.binding.secondTabButton.performClick();
        until(() -> rows(screen).equals(List.of("Cid Idle gray")));
        // The selected tab's label turns white.
        assertEquals(screen.getColor(R.color.white), screen.binding.secondTabText.getCurrentTextColor());
        screen.binding.firstTabButton.performClick();
        until(() -> rows(screen).equals(List.of("Bob Busy green")));
        assertEquals(screen.getColor(R.color.white), screen.binding.firstTabText.getCurrentTextColor());

        screen.binding.backButton.performClick();
        // Back opens the main screen in a new, cleared task.
        Intent back = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
    }

    @Test
    public void pingRemindsInactiveReferralsThenWaitsSixHours() throws Exception {
        signUp("Pia Pinger", "pia@example.com", "pia");
        String idle = register("Ivy Idle", "ivy", "pia").getString("u_id");
        Referral_Activity screen = Robolectric.buildActivity(Referral_Activity.class).setup().get();
        // Taken before the click so the stored send time can be bounded on both sides.
        long before = System.currentTimeMillis();

        screen.binding.pingButton.performClick();
        // The toast is read without waiting, so the ping time is stored and the toast shown within
        // the click itself.
        assertEquals("Ping sent", ShadowToast.getTextOfLatestToast());
        long sent = Long.parseLong(PrefsHelper.getAppData(screen, "ping_sent_time", "0"));
        assertTrue(sent >= before && sent <= System.currentTimeMillis());
        // Polls until the inactive referral has two notifications, the welcome notice and the
        // ping. post's checked exceptions are wrapped because BooleanSupplier cannot throw.
        until(() -> {
            try {
                return post("app_notifications", "u_id", idle).getJSONArray("data").length() == 2;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // A second ping inside the wait shows the dialog instead of sending. Confirming only
        // closes it, and ping_sent_time keeps the first value.
        screen.binding.pingButton.performClick();
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wait.isShowing());
        assertEquals("Wait", ((TextView) wait.findViewById(R.id.title)).getText().toString());
        wait.findViewById(R.id.yes).performClick();
        assertFalse(wait.isShowing());
        assertEquals(String.valueOf(sent), PrefsHelper.getAppData(screen, "ping_sent_time", "0"));
    }

    @Test
    public void failedListRequestTellsTheUser() throws Exception {
        offline(() -> {
            Referral_Activity screen = Robolectric.buildActivity(Referral_Activity.class).setup().get();
            untilToast("Something went wrong");
            assertFalse(screen.loadingDialog.isShowing());
            // The adapter is checked rather than laid-out children, so this proves no item was
            // added at all.
            assertEquals(0, screen.adapter.getItemCount());
        });
    }
}
