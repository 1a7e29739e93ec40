/*
 * Handles replies and callbacks for two unrelated callers behind one class. The five-argument
 * constructor serves the reward-claim flow. There onResponse parses the server's JSON and closes
 * the loading dialog. On success it greys out the row's button, adds the reward's coins to the
 * stored c_balance and shows a success dialog. The four-argument constructor fixes kind at 1 and
 * feeds onActivityCreated and onClick, which pass the stored objects to static methods of a_2.
 * apply runs the stored query on the given database and hands the cursor, with a kind 6
 * ListResponseCallback, to y2.j_2.x.
 */
package app.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.applovin.impl.mediation.debugger.ui.a.a_2;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.qubit.network.R;
import com.qubit.network.model.MineMore;

import app.ads.DialogCancelListener;
import app.callback.ListResponseCallback;
import app.rewards.MineMoreAdapter;
import app.rewards.MineMoreViewHolder;
import app.rewards.StreakRewardViewHolder;
import prefs.PrefsHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One holder serves several callback interfaces. The four Object fields are cast to different
 * types depending on which constructor filled them and which callback runs, so each field must be
 * read with the same types that were stored.
 */
public final class ClaimResponseCallback
    implements com.applovin.impl.sdk.utils.b_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2,
    y2.h_2, Response.Listener<String> {

    /**
     * Only onResponse reads kind. The four-argument constructor fixes it at 1, which onResponse
     * would treat as the streak branch.
     */
    public final int kind;
    /**
     * Cast by whichever method reads it: to c_2 in onActivityCreated, to a_2 in onClick, to y2.j_2
     * in apply, and to MineMoreAdapter in onResponse.
     */
    public final Object owner;
    /**
     * The loading dialog for onResponse, the query string for apply, or the object passed as
     * network for the debugger callbacks.
     */
    public final Object first;
    /**
     * The row's view holder for onResponse, the map for apply, or the object passed as unit for
     * the debugger callbacks.
     */
    public final Object second;
    /**
     * The MineMore reward for onResponse, the c2.h_2 object for apply, or the n_2 object for the
     * debugger callbacks.
     */
    public final Object third;

    public ClaimResponseCallback(
        a_2 owner,
        com.applovin.impl.sdk.n_2 sdk,
        com.applovin.impl.mediation.debugger.b.a.a_2 network,
        com.applovin.impl.mediation.debugger.b.a.b_2 unit
    ) {
        this.kind = 1;
        this.owner = owner;
        // The SDK goes into third, not first. onActivityCreated and onClick cast first and second
        // as network and unit, so these assignments must stay in step with those casts.
        this.third = sdk;
        this.first = network;
        this.second = unit;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // Forwards all four stored objects plus the new activity, which must be a
        // MaxDebuggerAdUnitDetailActivity or the cast throws.
        a_2.b(
            (com.applovin.impl.mediation.debugger.ui.d.c_2) this.owner,
            (com.applovin.impl.mediation.debugger.b.a.a_2) this.first,
            (com.applovin.impl.mediation.debugger.b.a.b_2) this.second,
            (com.applovin.impl.sdk.n_2) this.third,
            (MaxDebuggerAdUnitDetailActivity) activity
        );
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 detailItem,
        com.applovin.impl.mediation.debugger.ui.d.c_2 parent) {
        // Uses the same stored objects as onActivityCreated, but owner is cast to a_2 here and the
        // argument order differs: third comes before first and second.
        a_2.d(
            (a_2) this.owner,
            (com.applovin.impl.sdk.n_2) this.third,
            (com.applovin.impl.mediation.debugger.b.a.a_2) this.first,
            (com.applovin.impl.mediation.debugger.b.a.b_2) this.second,
            detailItem,
            parent
        );
    }

    @Override
    public final Object apply(Object input) {
        y2.j_2 sqliteEventStore = (y2.j_2) this.owner;
        String query = (String) this.first;
        // The map is raw, so its entries are unchecked; the kind 6 callback fills it with lists
        // keyed by log source.
        Map map = (Map) this.second;
        c2.h_2 pushService = (c2.h_2) this.third;
        // input must be an SQLiteDatabase. The map and the c2.h_2 object are passed on to the kind
        // 6 callback as its first and second.
        SQLiteDatabase database = (SQLiteDatabase) input;

        // The query is run with no selection arguments, so it must contain no '?' placeholders.
        return (v2.a_2) y2.j_2.x(
            database.rawQuery(query, new String[0]),
            new ListResponseCallback(sqliteEventStore, map, pushService, 6)
        );
    }

    /**
     * The general constructor stores its arguments in owner, first, second and third. For kind 3,
     * second must be a MineMoreViewHolder. For any other kind used with onResponse, second must be
     * a StreakRewardViewHolder.
     */
    public ClaimResponseCallback(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onResponse(String response) {
        // Only kind 3 selects the mine-more branch. Every other value falls through to the streak
        // branch.
        switch (this.kind) {
            case 3:
            {
                // These casts match how ClaimAndLanguageClickListener case 1 builds this callback:
                // adapter, dialog, holder, row.
                MineMoreAdapter mineMoreAdapter = (MineMoreAdapter) this.owner;
                Dialog loadingDialog = (AlertDialog) this.first;
                MineMoreViewHolder viewHolder = (MineMoreViewHolder) this.second;
                MineMore mineMore = (MineMore) this.third;
                String jsonText = response;
                try {
                    // new JSONObject throws on malformed text, which the catch below handles.
                    JSONObject json = new JSONObject(jsonText);
                    // The reply is logged only after it parses; text that cannot be parsed goes
                    // straight to the catch without being logged.
                    Log.d("mine_more_update_user_data Api", "response : " + jsonText);
                    // The loading dialog is cancelled as soon as the text parses, before the
                    // status is checked, so every parsed outcome closes it. If parsing fails, the
                    // catch closes it instead.
                    loadingDialog.cancel();
                    // A claim succeeds only when status is true and code is 0. A missing key
                    // throws JSONException, which is caught below.
                    if (!json.getBoolean("status")) {
                        // A false status shows the generic toast and leaves the button clickable,
                        // so the row can be claimed again.
                        Toast.makeText(mineMoreAdapter.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    } else if (json.getInt("code") == 0) {
                        // The button is disabled so the same row cannot send a second claim.
                        viewHolder.collectButton.setClickable(false);
                        // The label and both tints switch to light gray so the row reads as
                        // claimed.
                        viewHolder.collectButtonText.setText(R.string.claimed);
                        viewHolder.collectButtonText.setTextColor(ContextCompat.getColorStateList(mineMoreAdapter.context, R.color.light_gray));
                        viewHolder.collectButton.setBackgroundTintList(ContextCompat.getColorStateList(mineMoreAdapter.context, R.color.light_gray));
                        // The stored balance may contain thousands separators. They are stripped
                        // before parsing, so "1,250" plus 50 coins is stored as "1300.0". The key
                        // must already hold a number, because the catch only covers JSONException.
                        double newBalance = Double.parseDouble(PrefsHelper.getUserString(mineMoreAdapter.context, "c_balance", "").replaceAll(",", "")) + mineMore.getCoins();
                        // The new balance is written back as a plain double string without
                        // separators, so later reads parse it directly.
                        PrefsHelper.putUserString(mineMoreAdapter.context, "c_balance", String.valueOf(newBalance));
                        // The success dialog reuses the no_more_util_custom_dialog layout and
                        // swaps in the success icon and the claimed text.
                        View dialogView = LayoutInflater.from(mineMoreAdapter.context).inflate(R.layout.no_more_util_custom_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(mineMoreAdapter.context);
                        builder.setView(dialogView);
                        ImageView cancelView = dialogView.findViewById(R.id.cancel_btn);
                        TextView messageView = dialogView.findViewById(R.id.message);
                        ((ImageView) dialogView.findViewById(R.id.image)).setImageResource(R.drawable.icon_success);
                        messageView.setText(mineMoreAdapter.context.getString(R.string.claimed));
                        AlertDialog successDialog = builder.create();
                        // The close-button listener kind, 8 here and 9 in the streak branch, is
                        // the only difference between the two success dialogs' close buttons.
                        cancelView.setOnClickListener(new DialogCancelListener(successDialog, 8));
                        // A transparent window background leaves only the custom layout visible.
                        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        successDialog.show();
                    } else {
                        // A true status with a nonzero code also ends in the generic toast, with
                        // the button left clickable.
                        Toast.makeText(mineMoreAdapter.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    // A parse failure or a missing key only closes the dialog: no toast is shown,
                    // and the balance and button are left unchanged.
                    loadingDialog.cancel();
                }
                return;
            }
            // Every kind except 3 ends here, so the fields must hold the streak flow's adapter,
            // dialog, holder and reward.
            default:
            {
                MineMoreAdapter mineMoreAdapter = (MineMoreAdapter) this.owner;
                Dialog loadingDialog = (AlertDialog) this.first;
                StreakRewardViewHolder viewHolder = (StreakRewardViewHolder) this.second;
                // The reward is still a MineMore; only the holder type differs from the mine-more
                // branch.
                MineMore streakReward = (MineMore) this.third;
                String jsonText = response;
                try {
                    JSONObject json = new JSONObject(jsonText);
                    Log.d("streak_update_user_data Api", "response : " + jsonText);
                    loadingDialog.cancel();
                    if (!json.getBoolean("status")) {
                        Toast.makeText(mineMoreAdapter.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    } else if (json.getInt("code") == 0) {
                        // Unlike the mine-more branch, the label colour is left as it is and the
                        // button tint uses the purple theme colour.
                        viewHolder.collectButton.setClickable(false);
                        viewHolder.collectButtonText.setText(R.string.claimed);
                        viewHolder.collectButton.setBackgroundTintList(ContextCompat.getColorStateList(mineMoreAdapter.context, R.color.AppThemePurpleTint60));
                        // This uses the same balance rule as the mine-more branch: commas are
                        // removed, then the reward's coins are added.
                        double newBalance = Double.parseDouble(PrefsHelper.getUserString(mineMoreAdapter.context, "c_balance", "").replaceAll(",", "")) + streakReward.getCoins();
                        PrefsHelper.putUserString(mineMoreAdapter.context, "c_balance", String.valueOf(newBalance));
                        View dialogView = LayoutInflater.from(mineMoreAdapter.context).inflate(R.layout.no_more_util_custom_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(mineMoreAdapter.context);
                        builder.setView(dialogView);
                        ImageView cancelView = dialogView.findViewById(R.id.cancel_btn);
                        TextView messageView = dialogView.findViewById(R.id.message);
                        ((ImageView) dialogView.findViewById(R.id.image)).setImageResource(R.drawable.icon_success);
                        messageView.setText(mineMoreAdapter.context.getString(R.string.claimed));
                        AlertDialog successDialog = builder.create();
                        cancelView.setOnClickListener(new DialogCancelListener(successDialog, 9));
                        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        successDialog.show();
                    } else {
                        Toast.makeText(mineMoreAdapter.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    // As in the mine-more branch, a JSON failure closes the dialog without any
                    // message.
                    loadingDialog.cancel();
                }
                return;
            }
        }
    }
}
