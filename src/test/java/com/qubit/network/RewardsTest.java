/*
 * Drives the mine-more and streak-reward screens against the test server held by AppTest and
 * checks that claiming a reward row credits the balance exactly once. Each test signs a user up,
 * mines a set number of days, then starts the splash so that the mined-days and streak counts
 * reach the user prefs before a reward screen is built. The helpers find a row's collect button,
 * tap it and wait for a reply. claimsTheThreeDayReward then asserts the whole claim round trip,
 * and it works for either screen's list.
 */
package com.qubit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

/** Mine-more rewards (by mined days) and streak rewards (by mining streak). */
public class RewardsTest extends AppTest {
    /**
     * Application context, used for PrefsHelper reads and for editing the settings preferences
     * directly.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Signs up, mines on three days in a row, then reopens the app, which loads the three mined days and the streak of three. */
    void signUpAndMineThreeDays(String fullName, String username) throws Exception {
        signUp(fullName, username + "@example.com", username);
        mineDays(username + "@example.com", 3);
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        // Both counts must already be "3" when this returns, so every caller starts with the 3-day
        // row claimable and the 7-day row not.
        assertEquals("3", PrefsHelper.getUserString(app, "u_mined_days", ""));
        assertEquals("3", PrefsHelper.getUserString(app, "u_mining_streak", ""));
    }

    /**
     * The streak screen's list is looked up by the transactions_recyclerview id, while the
     * mine-more list comes from its binding; the row ids used afterwards are the same for both.
     */
    static RecyclerView list(Streak_reward_Activity screen) {
        return screen.findViewById(R.id.transactions_recyclerview);
    }

    static View button(RecyclerView list, int row) {
        // The row is a laid-out child index, so row 0 is the first visible reward; a row that is
        // not laid out gives a null child and throws.
        return list.getChildAt(row).findViewById(R.id.collect_btn);
    }

    /** Claims the first row and waits for the claim's reply. */
    void claimFirst(RecyclerView list) throws InterruptedException {
        // Clearing the toast shadow first stops the wait below from being satisfied by a toast
        // left over from an earlier claim.
        ShadowToast.reset();
        button(list, 0).performClick();
        // The wait ends on either outcome: a success relabels the button away from "Claim", and a
        // refusal or network failure raises a toast. A "Clicked" toast does not count as a reply.
        until(() -> !text(list, 0, R.id.collect_btn_text).equals("Claim") || ShadowToast.getTextOfLatestToast() != null
                && !ShadowToast.getTextOfLatestToast().equals("Clicked"));
    }

    /** The 3-day row can be claimed and the 7-day row not yet; claiming credits the reward and disables the row. */
    void claimsTheThreeDayReward(RecyclerView list, int reward) throws InterruptedException {
        // Four rows must be laid out before indices are read. Row 0 is the 3-day reward, and row 1
        // is the 7-day reward, which stays unclickable with three mined days.
        until(() -> list.getChildCount() == 4);
        assertEquals("3 Days", text(list, 0, R.id.transaction_title));
        assertEquals(String.valueOf(reward), text(list, 0, R.id.transaction_coins));
        assertTrue(button(list, 0).isClickable());
        assertEquals("7 Days", text(list, 1, R.id.transaction_title));
        assertFalse(button(list, 1).isClickable());
        // The balance is read first so the credit is checked as a difference, e.g. 100 before plus
        // a reward of 10 must read 110, within 1e-9 because balance() is a double.
        double before = balance();

        claimFirst(list);
        assertEquals("Claimed", text(list, 0, R.id.collect_btn_text));
        assertFalse(button(list, 0).isClickable());
        assertEquals(before + reward, balance(), 1e-9);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Claimed", ((TextView) done.findViewById(R.id.message)).getText().toString());
        done.findViewById(R.id.cancel_btn).performClick();
        assertFalse(done.isShowing());
    }

    @Test
    public void mineMoreClaimCreditsTheRewardAndDisablesTheRow() throws Exception {
        signUpAndMineThreeDays("Max More", "max");
        // The settings name no ad network for mine-more claims: the claim goes through without an ad.
        app.getSharedPreferences("ApplicationSettings", Context.MODE_PRIVATE).edit().remove("mine_more_ad_network").commit();
        MineMore_Activity screen = Robolectric.buildActivity(MineMore_Activity.class).setup().get();
        // The mine-more 3-day row pays 10, while the streak screen's pays 5.
        claimsTheThreeDayReward(screen.binding.mineMoreRecyclerView, 10);
        assertFalse(screen.loadingDialog.isShowing());
    }

    @Test
    public void streakRewardClaimCreditsTheRewardAndDisablesTheRow() throws Exception {
        signUpAndMineThreeDays("Stan Streak", "stan");
        claimsTheThreeDayReward(list(Robolectric.buildActivity(Streak_reward_Activity.class).setup().get()), 5);
    }

    @Test
    public void aClaimedRowReusedForAClaimableRewardShowsClaim() throws Exception {
        signUp("Cy Cycle", "cyrus@example.com", "cyrus");
        // Seven mined days make both the 3-day and the 7-day rows claimable, which the rebind
        // below relies on.
        mineDays("cyrus@example.com", 7);
        nextStarted(Robolectric.buildActivity(Splash_Activity.class).setup().get());
        RecyclerView[] lists = {Robolectric.buildActivity(MineMore_Activity.class).setup().get().binding.mineMoreRecyclerView,
                list(Robolectric.buildActivity(Streak_reward_Activity.class).setup().get())};
        for (RecyclerView list : lists) {
            until(() -> list.getChildCount() == 4);
            claimFirst(list);
            // Scrolling reuses the claimed 3-day row for the 7-day reward, which can be claimed too.
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
            // Binding position 1 into the claimed row's holder imitates recycling. The holder must
            // set its label back to "Claim" and leave the button with no background tint list, or
            // the claimed styling would carry over to another reward.
            list.getAdapter().bindViewHolder(row, 1);
            assertEquals("Claim", ((TextView) row.itemView.findViewById(R.id.collect_btn_text)).getText().toString());
            assertNull(row.itemView.findViewById(R.id.collect_btn).getBackgroundTintList());
        }
    }

    @Test
    public void refusedAndFailedClaimsLeaveTheBalance() throws Exception {
        signUpAndMineThreeDays("Rae Refused", "raer");
        // Two screens of each kind are open; the reward claimed on the first is refused on the second.
        MineMore_Activity mineMore = Robolectric.buildActivity(MineMore_Activity.class).setup().get();
        MineMore_Activity staleMineMore = Robolectric.buildActivity(MineMore_Activity.class).setup().get();
        Streak_reward_Activity streak = Robolectric.buildActivity(Streak_reward_Activity.class).setup().get();
        Streak_reward_Activity staleStreak = Robolectric.buildActivity(Streak_reward_Activity.class).setup().get();
        RecyclerView[] lists = {mineMore.binding.mineMoreRecyclerView, staleMineMore.binding.mineMoreRecyclerView,
                list(streak), list(staleStreak)};
        // All four lists must be populated before any claim, so the stale screens still show the
        // 3-day row as claimable after the live screen claims it.
        until(() -> lists[0].getChildCount() == 4 && lists[1].getChildCount() == 4
                && lists[2].getChildCount() == 4 && lists[3].getChildCount() == 4);
        // i takes 0 and then 2, pairing each live list with its stale twin at i + 1: mine-more
        // first, then streak.
        for (int i = 0; i < 4; i += 2) {
            RecyclerView stale = lists[i + 1];
            claimFirst(lists[i]);
            double before = balance();
            claimFirst(stale);
            // Claiming the same reward again from the stale screen is refused by the server, and
            // the row keeps its "Claim" label.
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
            assertEquals("Claim", text(stale, 0, R.id.collect_btn_text));
            // The same tap made inside offline(...) gives the no-connection toast instead.
            offline(() -> claimFirst(stale));
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
            // Neither the refusal nor the offline attempt may move the balance read after the
            // first claim.
            assertEquals(before, balance(), 1e-9);
        }
        // With no connection, opening either screen must show the toast from the list load, and
        // mine-more must not leave its loading dialog up.
        offline(() -> {
            ShadowToast.reset();
            MineMore_Activity screen = Robolectric.buildActivity(MineMore_Activity.class).setup().get();
            untilToast("No internet connection");
            assertFalse(screen.loadingDialog.isShowing());
            ShadowToast.reset();
            Robolectric.buildActivity(Streak_reward_Activity.class).setup();
            untilToast("No internet connection");
        });
    }
}
