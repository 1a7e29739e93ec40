/*
 * kind picks which of several unrelated jobs an instance does. onResponse turns JSON replies into
 * adapter lists: kind 8 mine-more rewards, 9 and 11 mining-streak rows for an activity or a
 * fragment, 10 passbook transactions, and any other kind streak rewards. apply does SQLite work on
 * the database or cursor it is given: kind 4 deletes and re-reads, 5 rebuilds events from a
 * cursor, 6 gathers drop counts and the database size, and any other kind inserts one event with
 * its payload chunks and metadata. execute inserts through a kind 7 instance, then calls
 * scheduler.a.
 */
package app.callback;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.a.d_2;

import app.rewards.MineMoreAdapter;
import app.rewards.NotificationsAdapter;
import app.rewards.ReferralsAdapter;
import app.mining.ui.PassbookFragment;
import app.mining.ui.StreakFragment;
import app.mining.ui.StreakRewardFragment;

import com.applovin.exoplayer2.h.ad;
import com.qubit.network.MineMore_Activity;
import com.qubit.network.R;
import com.qubit.network.Streak_Activity;
import com.qubit.network.model.MineMore;
import com.qubit.network.model.Streak;
import com.qubit.network.model.Transaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import holders.Pair;

/**
 * One class serves several callback interfaces. kind selects the behaviour, and the meaning of
 * owner, first and second depends on kind, so a mismatched kind fails with ClassCastException.
 */
public final class ListResponseCallback implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2,
        z2.b_2,
        y2.h_2,
        Response.Listener<String> {
    /**
     * Fixed at construction. onResponse, apply and onClick each switch on it, while execute and
     * invoke ignore it.
     */
    public final int kind;

    /**
     * Cast per kind: an activity or fragment for onResponse, the y2.j_2 instance for apply, the
     * scheduler for execute.
     */
    public final Object owner;
    /**
     * Usually the loading dialog for onResponse; for apply, a SQL string, a list, a map or an
     * event.
     */
    public final Object first;
    /**
     * The adapter to fill for onResponse; for apply, a SQL string, a transport context or a
     * builder.
     */
    public final Object second;

    @Override
    public final void onResponse(String data) {
        // Kinds 10, 11 and all others are handled by the nested switch under default.
        switch (kind){
            case 8:{
                // Kind 8 expects the mine-more activity, its loading dialog and the adapter to
                // fill.
                MineMore_Activity mineMoreActivity = (MineMore_Activity) owner;
                AlertDialog pDialog = (AlertDialog) first;
                MineMoreAdapter mine_more_adapter = (MineMoreAdapter) second;
                String response = data;

                // Kind 8 closes the dialog before parsing, so it closes on every outcome, a parse
                // error included.
                pDialog.cancel();
                try {
                    JSONObject json = new JSONObject(response);
                    Log.d("mine_more_reward Api", "response : " + response);
                    if (json.getBoolean("status")) {
                        // status is read first; when it is false, code is never read.
                        int code = json.getInt("code");
                        if (code == 0) {
                            // The dialog is already cancelled. A nonzero code or a false status
                            // shows a toast instead of the list.
                            JSONArray dataArray = json.getJSONArray("data");
                            // A new list is built for each reply, so the adapter never shares a
                            // list with an earlier response.
                            ArrayList<MineMore> mine_more_list = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject mine_more_data = dataArray.getJSONObject(i);

                                // Each row must hold id, m_days, m_reward and m_claimed. One
                                // missing key throws and drops the whole list, leaving the adapter
                                // unchanged.
                                int id = mine_more_data.getInt("id");
                                int m_days = mine_more_data.getInt("m_days");
                                int m_reward = mine_more_data.getInt("m_reward");
                                boolean m_claimed = mine_more_data.getBoolean("m_claimed");

                                // Rows keep the server's order; MineMore receives id, days, reward
                                // and claimed flag.
                                mine_more_list.add(new MineMore(id, m_days, m_reward, m_claimed));
                            }
                            // Both branches set the same two fields, so the adapter ends up the
                            // same whatever kind is.
                            switch (mine_more_adapter.variant) {
                                case 0:
                                    mine_more_adapter.items = mine_more_list;
                                    mine_more_adapter.context = mineMoreActivity;
                                    break;
                                default:
                                    mine_more_adapter.context = mineMoreActivity;
                                    mine_more_adapter.items = mine_more_list;
                                    break;
                            }
                            // The whole list is replaced, so rows removed on the server disappear
                            // from the screen.
                            mine_more_adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(mineMoreActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mineMoreActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (JSONException e) {
                    // A JSON error is only logged: no toast is shown, and the list stays as it
                    // was.
                    e.printStackTrace();
                    return;
                }
            }
            case 9:{
                // Kind 9 keeps the dialog up until the outcome is known, unlike kind 8.
                Streak_Activity activity = (Streak_Activity) owner;
                AlertDialog pDialog = (AlertDialog) first;
                // The streak list is shown through a ReferralsAdapter.
                ReferralsAdapter referralsAdapter = (ReferralsAdapter) second;
                String response = data;

                try {
                    JSONObject json = new JSONObject(response);
                    Log.d("mining_streak_data Api", "response : " + response);
                    if (json.getBoolean("status")) {
                        int code = json.getInt("code");
                        // A false status, a nonzero code or a parse failure ends below the catch,
                        // which cancels the dialog and shows the generic toast.
                        if (code == 0) {
                            // Only this success path returns early, and it cancels the dialog
                            // itself.
                            pDialog.cancel();
                            JSONArray dataArray = json.getJSONArray("data");
                            ArrayList<Streak> mining_streak_list = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject streakData = dataArray.getJSONObject(i);

                                // Streak rows use u_id, u_mining_streak, u_inserted_date and
                                // u_full_name; Streak takes the name before the date.
                                int id = streakData.getInt("u_id");
                                int u_mining_streak = streakData.getInt("u_mining_streak");
                                String u_inserted_date = streakData.getString("u_inserted_date");
                                String u_full_name = streakData.getString("u_full_name");

                                mining_streak_list.add(new Streak(id, u_mining_streak, u_full_name, u_inserted_date));
                            }
                            // The activity becomes the adapter's context along with the new items
                            // before the adapter is notified.
                            referralsAdapter.items = mining_streak_list;
                            referralsAdapter.context = activity;
                            referralsAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pDialog.cancel();
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                // The inner switch tests kind again, so 8 and 9 never reach it.
                switch (kind) {
                    case 10:{
                        PassbookFragment passbook_fragment = (PassbookFragment) owner;
                        AlertDialog pDialog = (AlertDialog) first;
                        NotificationsAdapter notificationsAdapter = (NotificationsAdapter) second;
                        String response = data;

                        // Kind 10 cancels the dialog before parsing, as kind 8 does.
                        pDialog.cancel();
                        try {
                            // This kind logs the reply before parsing, so even malformed replies
                            // appear in the log.
                            Log.d("response 2 :", "" + response);
                            JSONObject json = new JSONObject(response);
                            // A false status, or a code other than 0 and 2, leaves the screen
                            // unchanged with no message.
                            if (json.getBoolean("status")) {
                                int code = json.getInt("code");
                                // The dialog is already cancelled, whatever the reply. Code 2
                                // shows a toast but keeps the existing items.
                                if (code == 0) {
                                    JSONArray dataArray = json.getJSONArray("data");
                                    ArrayList<Transaction> transaction_list = new ArrayList<>();
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject all_transaction = dataArray.getJSONObject(i);

                                        // Transactions are built from p_amount, p_date_time and
                                        // p_type, with the date kept as the raw string.
                                        int transaction_amount = all_transaction.getInt("p_amount");
                                        String transaction_date_time = all_transaction.getString("p_date_time");
                                        int transaction_type = all_transaction.getInt("p_type");

                                        transaction_list.add(new Transaction(transaction_amount, transaction_date_time, transaction_type));
                                    }
                                    // Only items is replaced; the adapter's context is left as it
                                    // was.
                                    notificationsAdapter.items = transaction_list;
                                    notificationsAdapter.notifyDataSetChanged();
                                }
                                // Codes 0 and 2 are tested separately; since code cannot be both,
                                // at most one of them runs.
                                if (code == 2) {
                                    Toast.makeText(passbook_fragment.getContext(), R.string.no_transactions_found, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            // The catch takes any Exception, so runtime errors inside the block,
                            // not only JSON ones, are logged and then dropped.
                            e.printStackTrace();
                            e.printStackTrace();
                        }
                        return;
                    }
                    case 11:{
                        StreakFragment streak_fragment = (StreakFragment) owner;
                        AlertDialog pDialog = (AlertDialog) first;
                        ReferralsAdapter referralsAdapter = (ReferralsAdapter) second;
                        String response = data;

                        // Kind 11 uses dismiss rather than cancel, so a cancel listener on the
                        // dialog does not run.
                        pDialog.dismiss();
                        try {
                            JSONObject json = new JSONObject(response);
                            Log.d("mining_streak_data Api", "response : " + response);
                            // The dialog is already dismissed, whatever the reply.
                            boolean isSuccess = json.getBoolean("status");
                            if (isSuccess) {
                                // Any code other than 0, or a false status, leaves the list
                                // unchanged and shows nothing.
                                int code = json.getInt("code");
                                if (code == 0) {
                                    JSONArray dataArray = json.getJSONArray("data");
                                    ArrayList<Streak> mining_streak_list = new ArrayList<>();
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject streakData = dataArray.getJSONObject(i);

                                        int id = streakData.getInt("u_id");
                                        int u_mining_streak = streakData.getInt("u_mining_streak");
                                        String u_inserted_date = streakData.getString("u_inserted_date");
                                        String u_full_name = streakData.getString("u_full_name");

                                        mining_streak_list.add(new Streak(id, u_mining_streak, u_full_name, u_inserted_date));
                                    }
                                    // The fragment's context is read here, so the fragment must
                                    // still be attached when the reply arrives, or the adapter is
                                    // given null.
                                    Context context = streak_fragment.getContext();
                                    referralsAdapter.items = mining_streak_list;
                                    referralsAdapter.context = context;
                                    referralsAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            // Failures here show no toast; the list simply stays unchanged.
                            e.printStackTrace();
                        }
                        return;
                    }
                    default:{
                        // Any kind not handled above ends here, including 4 to 7, so onResponse
                        // must only be used on instances built for a reply.
                        StreakRewardFragment streakRewardFragment = (StreakRewardFragment) owner;
                        AlertDialog pDialog = (AlertDialog) first;
                        // This fallback expects the streak-reward fragment, its dialog and a
                        // MineMoreAdapter.
                        MineMoreAdapter mine_more_adapter = (MineMoreAdapter) second;
                        String response = data;

                        try {
                            JSONObject json = new JSONObject(response);
                            Log.d("mine_more_reward Api", "response : " + response);
                            if (json.getBoolean("status")) {
                                int code = json.getInt("code");
                                if (code == 0) {
                                    pDialog.dismiss();
                                    JSONArray dataArray = json.getJSONArray("data");
                                    ArrayList<MineMore> mine_more_list = new ArrayList<>();
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject mine_more_data = dataArray.getJSONObject(i);

                                        int id = mine_more_data.getInt("id");
                                        // This branch reads s_ prefixed keys into MineMore, where
                                        // kind 8 reads m_ keys.
                                        int s_days = mine_more_data.getInt("s_days");
                                        int s_reward = mine_more_data.getInt("s_reward");
                                        boolean s_claimed = mine_more_data.getBoolean("s_claimed");

                                        mine_more_list.add(new MineMore(id, s_days, s_reward, s_claimed));
                                    }
                                    // As in kind 11, a detached fragment would give the adapter a
                                    // null context.
                                    Context context = streakRewardFragment.getContext();
                                    switch (mine_more_adapter.variant) {
                                        case 0:
                                            mine_more_adapter.items = mine_more_list;
                                            mine_more_adapter.context = context;
                                            break;
                                        default:
                                            mine_more_adapter.context = context;
                                            mine_more_adapter.items = mine_more_list;
                                            break;
                                    }
                                    // notifyDataSetChanged redraws all rows, which matches the
                                    // full replacement of the list.
                                    mine_more_adapter.notifyDataSetChanged();
                                    return;
                                }
                                // Every path, a JSON failure included, dismisses the dialog.
                                pDialog.dismiss();
                                // A true status with a nonzero code ends here with the generic
                                // toast.
                                Toast.makeText(streakRewardFragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            pDialog.dismiss();
                            Toast.makeText(streakRewardFragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON error dismisses the dialog but shows no toast.
                            pDialog.dismiss();
                        }
                        return;
                    }
                }
        }
    }

    @Override
    public final Object apply(Object input) {
        // Set only by the default branch, either from an existing transport context row or from a
        // new insert.
        Long contextId;
        switch (kind) {
            case 4: {
                // For kind 4, deleteSql and querySql come from the caller; the query's rows are
                // passed to y2.j_2.x with a y2.f_2 callback.
                y2.j_2 store = ((y2.j_2) owner);
                String deleteSql = (String) first;
                String querySql = (String) second;
                // input must be the SQLiteDatabase here, unlike kinds 5 and 6, where it is a
                // Cursor.
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The delete runs first, and querySql is read afterwards, so its rows reflect the
                // deletion. Events with 16 or more attempts are removed only after the callback
                // has seen them.
                db.compileStatement(deleteSql).execute();
                // querySql is run with null selection arguments, so it must be complete SQL with
                // no placeholders.
                y2.j_2.x(db.rawQuery(querySql, null), new y2.f_2(store, 2));
                // The 16-attempt limit is written into this statement and does not depend on
                // deleteSql.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // Returning null here, as kind 5 also does, gives the caller no value from this
                // pass.
                return null;
            }
            case 5: {
                y2.j_2 store = (y2.j_2) owner;
                // list receives the output; transportContext is attached to every event built from
                // this cursor.
                List list = (List) first;
                s2.j_2 transportContext = (s2.j_2) second;
                // Kind 5 reads the cursor it is given and appends one y2.b_2 per row to list, in
                // cursor order.
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Expected columns are: 0 id, 1 transport name, 2 and 3 longs, 4 encoding
                    // name, 5 inline payload, 6 nullable code and 7 inline flag.
                    boolean inline = cursor.getInt(7) != 0;
                    // Each row starts a fresh eventBuilder with its own HashMap in f, so rows
                    // never share metadata.
                    androidx.appcompat.widget.w_2 eventBuilder = new androidx.appcompat.widget.w_2(1);
                    eventBuilder.f = new HashMap<>();
                    // Column 1 names the transport; columns 2 and 3 go into eventBuilder.d and
                    // eventBuilder.e.
                    eventBuilder.l(cursor.getString(1));
                    eventBuilder.d = cursor.getLong(2);
                    eventBuilder.e = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to y2.j_2.o.
                        p2.c_2 encoding = encodingName == null ? y2.j_2.o : new p2.c_2(encodingName);
                        eventBuilder.j(new s2.m_2(encoding, cursor.getBlob(5)));
                    } else {
                        String encodingName = cursor.getString(4);
                        // Both branches resolve the encoding the same way; only the source of the
                        // bytes differs.
                        p2.c_2 encoding = encodingName == null ? y2.j_2.o : new p2.c_2(encodingName);
                        // A non-inline payload is read back from event_payloads ordered by
                        // sequence_num. This matches the 1-based numbering used when the chunks
                        // were written in the default branch.
                        eventBuilder.j(new s2.m_2(encoding, (byte[]) y2.j_2.x(store.b().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, (String) null, (String) null, "sequence_num"), new LoggingCallback(10))));
                    }
                    // The code field is set only when column 6 is non-null.
                    if (!cursor.isNull(6)) {
                        eventBuilder.b = Integer.valueOf(cursor.getInt(6));
                    }
                    // list is filled in place, so the caller sees the new events once apply
                    // returns.
                    list.add(new y2.b_2(eventId, transportContext, eventBuilder.c()));
                }
                return null;
            }
            case 6: {
                y2.j_2 store = (y2.j_2) owner;
                Map map = (Map) first;
                c2.h_2 builder = (c2.h_2) second;
                // Kind 6 expects the columns log source, reason code and count, in that order.
                Cursor cursor = (Cursor) input;
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // For example, a row with code 3 and count 12 adds a PAYLOAD_TOO_BIG entry of
                    // 12 to its source's list.
                    v2.c_2 reason = v2.c_2.REASON_UNKNOWN;
                    // Codes 1 to 6 map to named reasons. Code 0 and any unknown value stay
                    // REASON_UNKNOWN, and an unknown value is also logged.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = v2.c_2.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = v2.c_2.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            reason = v2.c_2.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = v2.c_2.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = v2.c_2.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = v2.c_2.SERVER_ERROR;
                        } else {
                            // The message is logged for each bad row, so repeated bad codes are
                            // logged repeatedly.
                            l8.b_2.F("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                        }
                    }
                    // The count is read as a long, so counts beyond the int range are kept intact.
                    long count = cursor.getLong(2);
                    // Counts are grouped by log source, so two rows for one source become two
                    // entries in the same list.
                    if (!map.containsKey(logSource)) {
                        map.put(logSource, new ArrayList());
                    }
                    ((List) map.get(logSource)).add(new v2.d_2(count, reason));
                }
                // Each map entry becomes one v2.e_2 holding an unmodifiable view of its list,
                // appended to builder.b.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // The Pair serves only as a temporary holder for the key and its list.
                    Pair sourceBuilder = new Pair(17);
                    sourceBuilder.first = (String) entry.getKey();
                    sourceBuilder.second = (List) entry.getValue();
                    v2.e_2 sourceMetrics = new v2.e_2((String) sourceBuilder.first, Collections.unmodifiableList((List) sourceBuilder.second));
                    ((List) builder.b).add(sourceMetrics);
                }
                // The current time from store.b goes into the y2.g_2 passed to store.l, and the
                // result becomes builder.a.
                long now = ((a3.b_2) store.b).a();
                builder.a = (v2.g_2) store.l(new y2.g_2(now, 0));
                // The database size is page_count times page_size. For example, 1000 pages of 4096
                // bytes gives 4,096,000 bytes.
                long dbSize = store.b().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.b().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // The size and y2.a_2.f.a form the storage part of the result.
                v2.f_2 storageMetrics = new v2.f_2(dbSize, y2.a_2.f.a);
                builder.c = new v2.b_2(storageMetrics);
                // builder.d is read from store.n.get() at the moment apply runs.
                builder.d = (String) store.n.get();
                // The result wraps builder.b in an unmodifiable view, so later additions to
                // builder.b show through it.
                return new v2.a_2((v2.g_2) builder.a, Collections.unmodifiableList((List) builder.b), (v2.b_2) builder.c, (String) builder.d);
            }
            default: {
                y2.j_2 store = ((y2.j_2) owner);
                s2.h_2 event = (s2.h_2) first;
                s2.j_2 transportContext = (s2.j_2) second;
                // The default kind, 7 when called from execute, inserts one event and returns its
                // row id as a Long, or -1 when the size limit is reached.
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The size check comes before any write. At or above store.d.a, a single
                // CACHE_FULL drop is recorded and -1 is returned, so nothing is inserted.
                long dbSize = store.b().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.b().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // For example, with store.d.a at 10,485,760 and 2,600 pages of 4096 bytes, the
                // size is 10,649,600, which is over the limit, so the event is dropped.
                if (dbSize >= store.d.a) {
                    // The drop is recorded under the event's transport name with a count of 1.
                    store.l(new d_2(event.a, v2.c_2.CACHE_FULL, 1L));
                    return -1L;
                }
                // An existing transport context row is reused. Otherwise a new one is inserted
                // with next_request_ms set to 0.
                Long existingContextId = y2.j_2.c(db, transportContext);
                // Reusing the id keeps one context row per transport context, as found by
                // y2.j_2.c.
                if (existingContextId != null) {
                    contextId = existingContextId;
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.a);
                    contentValues.put("priority", Integer.valueOf(b3.a_2.a(transportContext.c)));
                    contentValues.put("next_request_ms", 0);
                    // extras may be null; the extras column is then left out of the insert.
                    byte[] extras = transportContext.b;
                    if (extras != null) {
                        // Extras are stored as Base64 text with the default flags.
                        contentValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                    }
                    // The new row id becomes contextId, linking the event row to this context.
                    contextId = Long.valueOf(db.insert("transport_contexts", null, contentValues));
                }
                byte[] payload = event.c.b;
                // A payload exactly at the limit still counts as inline.
                boolean inlinePayload = payload.length <= store.d.e;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", contextId);
                eventValues.put("transport_name", event.a);
                eventValues.put("timestamp_ms", Long.valueOf(event.d));
                eventValues.put("uptime_ms", Long.valueOf(event.e));
                eventValues.put("payload_encoding", event.c.a.a);
                // code may be null; a null Integer is stored as SQL NULL, which kind 5 detects
                // with isNull(6).
                eventValues.put("code", event.b);
                // Attempts start at 0. Kind 4 deletes events once this count reaches 16.
                eventValues.put("num_attempts", 0);
                // The inline flag is stored so kind 5 knows whether to read column 5 or
                // event_payloads.
                eventValues.put("inline", Boolean.valueOf(inlinePayload));
                // Non-inline rows get an empty payload, so the bytes exist only in event_payloads.
                eventValues.put("payload", inlinePayload ? payload : new byte[0]);
                // eventId is the new row's id; it keys both the payload chunks and the metadata
                // rows.
                long eventId = db.insert("events", null, eventValues);
                // Only payloads over the limit are chunked; a 1000-byte payload with a 1000-byte
                // limit stays in the events row.
                if (!inlinePayload) {
                    // Payloads larger than the inline limit are stored in chunks
                    int chunkCount = (int) Math.ceil(((double) payload.length) / ((double) store.d.e));
                    // With a 2500-byte payload and a limit of 1000, chunkCount is ceil(2.5) = 3.
                    // The chunks cover [0,1000), [1000,2000) and [2000,2500) with sequence numbers
                    // 1, 2 and 3.
                    for (int sequenceNum = 1; sequenceNum <= chunkCount; sequenceNum++) {
                        // Each chunk ends at the smaller of the next boundary and the payload
                        // length, so only the last chunk can be short.
                        byte[] chunk = Arrays.copyOfRange(payload, (sequenceNum - 1) * store.d.e, Math.min(sequenceNum * store.d.e, payload.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(sequenceNum));
                        chunkValues.put("bytes", chunk);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }
                // One metadata row is written per entry, and all of them use the new event's id.
                for (Object item : Collections.unmodifiableMap(event.f).entrySet()) {
                    Map.Entry metadata = (Map.Entry) item;
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) metadata.getKey());
                    metadataValues.put("value", (String) metadata.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
                return Long.valueOf(eventId);
            }
        }
    }

    @Override
    public final Object execute() {
        // execute ignores kind; owner, first and second must be the scheduler, the transport
        // context and the event, in that order.
        w2.a_2 scheduler = (w2.a_2) owner;
        s2.j_2 transportContext = (s2.j_2) first;
        s2.h_2 event = (s2.h_2) second;
        y2.j_2 store = (y2.j_2) scheduler.d;
        // The log arguments are priority, transport name and backend name, in the order of the
        // three placeholders.
        Object[] args = {transportContext.c, event.a, transportContext.a};
        // The steps below run in order: log, insert through a kind 7 instance passed to store.l,
        // then call scheduler.a with the context. The call happens whatever id the insert
        // returned.
        String tag = l8.b_2.X("SQLiteEventStore");
        // 3 is Log.DEBUG, so the message is formatted only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", args));
        }
        ((Long) store.l(new ListResponseCallback(store, event, transportContext, 7))).longValue();
        ((x2.c_2) scheduler.a).a(transportContext, 1, false);
        return null;
    }

    /**
     * Every kind shares this constructor; callers pass objects in the order each kind casts them.
     */
    public ListResponseCallback(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        // invoke ignores kind and forwards owner, first, second and the listener to a_2.O.
        a_2.O((b_2.a_2) owner, ((ad) first), ((com.applovin.exoplayer2.j.h_2) second), ((b_2) listener));
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        // onClick sends kind 1 to c_2.d and every other kind to d_2.a, with first and second cast
        // differently in each.
        switch (kind) {
            case 1: {
                // Kind 1 expects first to be the n_2 object and second the debugger a_2 object.
                com.applovin.impl.mediation.debugger.ui.a.c_2.d((com.applovin.impl.mediation.debugger.ui.a.c_2) owner,
                        (com.applovin.impl.sdk.n_2) first, (com.applovin.impl.mediation.debugger.b.a.a_2) second, item, cell);
                return;
            }
            default:
                // Other kinds expect first to be a List and second the n_2 object.
                com.applovin.impl.mediation.debugger.ui.a.d_2.a((com.applovin.impl.mediation.debugger.ui.a.d_2) owner,
                        (List) first, (com.applovin.impl.sdk.n_2) second, item, cell);
        }
    }
}
