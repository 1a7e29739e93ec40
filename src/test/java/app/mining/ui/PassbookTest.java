/*
 * Tests the passbook tab end to end under Robolectric. A user signs up through the app, rewards
 * are earned by posting straight to the server as from another device, and then the passbook is
 * opened and its rows are read. A user with no history gets a toast instead, and the loading
 * dialog still closes when every request fails. openPassbook waits on u_total_refer, which
 * signUp's sign-in leads the home tab to fill, so it only makes sense after signUp.
 */
package app.mining.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.AppTest;
import com.qubit.network.MainActivity;
import com.qubit.network.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.PrefsHelper;

public class PassbookTest extends AppTest {
    /** Starts the main screen, waits for the home tab's user data sync, then opens the passbook tab. */
    static PassbookFragment openPassbook() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends once the home tab's user sync has written u_total_refer, so the tab switch
        // happens only after that request has answered.
        until(() -> !PrefsHelper.getUserString(main, "u_total_refer", "").isEmpty());
        return tab(main, R.id.passbook);
    }

    @Test
    public void passbookListsEveryKindOfEntry() throws Exception {
        signUp("Pat Book", "pat@example.com", "pat");
        Context app = RuntimeEnvironment.getApplication();
        // Earned on another device: three daily sessions in a row, the 3-day streak reward, a spin, a follow
        // and the rate-us reward (each kind of entry has its own label).
        mineDays("pat@example.com", 3);
        // These posts must follow mineDays: claimed_id 1 claims the streak earned by the three
        // days, and the spin post reads the u_apikey that signUp stored.
        post("streak_update_user_data", "u_id", PrefsHelper.getUserString(app, "u_id", ""), "claimed_id", "1");
        post("offer_zone_save_spin_data", "email", "pat@example.com", "apikey", PrefsHelper.getUserString(app, "u_apikey", ""), "reward", "7");
        post("user_follow_on_social_media", "email", "pat@example.com", "socials", "tw");
        post("user_rate_us", "email", "pat@example.com");

        RecyclerView list = (RecyclerView) openPassbook().binding.second;
        // The list fills from an asynchronous reply, so the adapter count is polled rather than
        // read once.
        until(() -> list.getAdapter().getItemCount() == 6);
        // The extra idle lets RecyclerView lay out its children, so getChildCount below matches
        // the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list, i, R.id.transaction_title) + ":" + text(list, i, R.id.transaction_coins));
        }
        // Sorting in natural String order makes the check independent of the order the server
        // returns entries in.
        rows.sort(null);
        assertEquals(List.of("Follow on social media:2", "Mining bonus:5", "Mining session:6", "Mining session:6",
                "Spin reward:7", "Streak bonus:5"), rows);
        // The loading dialog must be closed once the list has arrived.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void noTransactionsShowsAToast() throws Exception {
        signUp("Nat New", "nat@example.com", "nat");
        PassbookFragment passbook = openPassbook();
        // A new user has no entries, and the fragment reports that with a toast while the adapter
        // stays empty.
        untilToast("No transactions found");
        assertEquals(0, ((RecyclerView) passbook.binding.second).getAdapter().getItemCount());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Inside offline every request fails to connect; the only check is that the loading dialog
        // still closes, which until asserts within five seconds.
        offline(() -> {
            openPassbook();
            AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
            until(() -> !loading.isShowing());
        });
    }
}
