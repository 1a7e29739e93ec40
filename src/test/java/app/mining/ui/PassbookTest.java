package app.mining.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.AppTest;
import com.qubit.network.MainActivity;
import com.qubit.network.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

public class PassbookTest extends AppTest {
    @After
    public void resetServerClock() {
        server.skewMillis = 0;
    }

    /** Starts the main screen, waits for the home tab's user data sync, then opens the passbook tab. */
    static PassbookFragment openPassbook() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> !PrefsHelper.getUserString(main, "u_total_refer", "").isEmpty());
        main.findViewById(R.id.passbook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PassbookFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void passbookListsEveryKindOfEntry() throws Exception {
        signUp("Pat Book", "pat@example.com", "pat");
        Context app = RuntimeEnvironment.getApplication();
        String apikey = PrefsHelper.getUserString(app, "u_apikey", "");
        // Earned on another device: three daily sessions in a row (the server's clock moved a day each
        // time), the 3-day streak reward, a spin, a follow and the rate-us reward.
        for (int day = 0; day < 3; day++) {
            server.skewMillis = day * (86400000L + 60000L);
            post("user_activate_mining", "email", "pat@example.com", "apikey", apikey);
        }
        post("streak_update_user_data", "u_id", PrefsHelper.getUserString(app, "u_id", ""), "claimed_id", "1");
        post("offer_zone_save_spin_data", "email", "pat@example.com", "apikey", apikey, "reward", "7");
        post("user_follow_on_social_media", "email", "pat@example.com", "socials", "tw");
        post("user_rate_us", "email", "pat@example.com");

        RecyclerView list = (RecyclerView) openPassbook().binding.c;
        until(() -> list.getAdapter().getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.transaction_title)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.transaction_coins)).getText());
        }
        rows.sort(null);
        assertEquals(List.of("Follow on social media:2", "Mining bonus:5", "Mining session:6", "Mining session:6",
                "Spin reward:7", "Streak bonus:5"), rows);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void noTransactionsShowsAToast() throws Exception {
        signUp("Nat New", "nat@example.com", "nat");
        PassbookFragment passbook = openPassbook();
        until(() -> "No transactions found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) passbook.binding.c).getAdapter().getItemCount());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
