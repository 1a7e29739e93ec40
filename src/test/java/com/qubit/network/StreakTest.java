/*
 * Covers the streak ranking, reached two ways from the home fragment. The rank control launches
 * Streak_Activity, and the streak-rank control swaps a StreakFragment into MainActivity. Both show
 * a notice dialog first, then load the ranking into a RecyclerView. rows flattens that list into
 * "name streak #rank" strings for comparison. Both paths also toast when the request fails.
 */
package com.qubit.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.mining.ui.MiningHomeFragment;
import app.mining.ui.StreakFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

public class StreakTest extends AppTest {
    /** Name, streak and rank of each row the ranking shows. */
    static List<String> rows(RecyclerView list) {
        // Only laid-out children are read, so the result is what is on screen, not the adapter's
        // full data.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list, i, R.id.name) + " " + text(list, i, R.id.score) + " #" + text(list, i, R.id.rank));
        }
        return rows;
    }

    static StreakFragment openStreakFragment(MainActivity main) {
        ((MiningHomeFragment) shown(main)).binding.miningStreakRank.performClick();
        // Idling the main looper runs the pending fragment change, so the fragment returned next
        // is the one the click put in place.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main);
    }

    @Test
    public void homeRankOpensTheRankingWithTheUsersRankAndStreak() throws Exception {
        signUp("Sue Streak", "sue@example.com", "sue");
        // A second user who never mines, so the ranking must also list someone with a streak of 0.
        register("Val Zero", "val", "");
        mineDays("sue@example.com", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MiningHomeFragment) shown(main)).binding.rank.performClick();
        // The intent that main started is fed into a real Streak_Activity, so the screen gets the
        // same extras the click gave it.
        Streak_Activity screen = Robolectric.buildActivity(Streak_Activity.class, nextStarted(main)).setup().get();

        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.continue_btn).performClick();
        assertFalse(notice.isShowing());

        // The wait needs the user's rank and more than one row, because the zero-streak user must
        // be listed too.
        until(() -> "1".equals(screen.binding.rankText.getText().toString()) && screen.binding.streakRecyclerView.getChildCount() > 1);
        assertEquals("1", screen.binding.streakText.getText().toString());
        assertEquals("1", screen.binding.streakCountText.getText().toString());
        assertEquals("1", PrefsHelper.getUserString(screen, "u_mining_streak", ""));
        List<String> rows = rows(screen.binding.streakRecyclerView);
        assertEquals("Sue Streak 1 #1", rows.get(0));
        // The zero-streak user's rank is not fixed, so only the name and score prefix is matched.
        assertTrue(rows.stream().anyMatch(row -> row.startsWith("Val Zero 0 #")));
        assertFalse(screen.loadingDialog.isShowing());
    }

    @Test
    public void homeStreakRankShowsTheRankingFragment() throws Exception {
        signUp("Tom Frag", "tom@example.com", "tom");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StreakFragment streak = openStreakFragment(main);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.cancel_btn).performClick();
        assertFalse(notice.isShowing());

        RecyclerView list = streak.binding.streakRecyclerView;
        until(() -> !streak.binding.rank.getText().toString().isEmpty() && list.getChildCount() > 0);
        int rank = Integer.parseInt(streak.binding.rank.getText().toString());
        // The list is ordered by rank, so the user's own row sits at index rank - 1, e.g. rank 3
        // is the third child.
        assertEquals("Tom Frag 0 #" + rank, rows(list).get(rank - 1));
        assertEquals("0", streak.binding.score.getText().toString());
        assertEquals("0", streak.binding.miningStreakScore.getText().toString());
        // The date field shows the stored u_inserted_date as it is.
        assertEquals(PrefsHelper.getUserString(main, "u_inserted_date", ""), streak.binding.date.getText().toString());
    }

    @Test
    public void failedRequestsTellTheUser() throws Exception {
        signUp("Una Fail", "una@example.com", "una");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        offline(() -> {
            Robolectric.buildActivity(Streak_Activity.class).setup();
            untilToast("Something went wrong");

            ShadowToast.reset();
            StreakFragment streak = openStreakFragment(main);
            untilToast("Something went wrong");
            // A failed load leaves the fragment's list with no rows.
            assertEquals(0, streak.binding.streakRecyclerView.getChildCount());
        });
    }
}
