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
    public final int kind;

    public final Object owner;
    public final Object first;
    public final Object second;

    @Override
    public final void onResponse(String data) {
        switch (kind){
            case 8:{
                MineMore_Activity mine_more = (MineMore_Activity) owner;
                AlertDialog pDialog = (AlertDialog) first;
                MineMoreAdapter mine_more_adapter = (MineMoreAdapter) second;
                String response = data;

                pDialog.cancel();
                try {
                    JSONObject objStar = new JSONObject(response);
                    Log.d("mine_more_reward Api", "response : " + response);
                    if (objStar.getBoolean("status")) {
                        int code = objStar.getInt("code");
                        if (code == 0) {
                            // The dialog is already cancelled. A nonzero code or a false status
                            // shows a toast instead of the list.
                            JSONArray dataArray = objStar.getJSONArray("data");
                            ArrayList<MineMore> mine_more_list = new ArrayList<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject mine_more_data = dataArray.getJSONObject(i);

                                int id = mine_more_data.getInt("id");
                                int m_days = mine_more_data.getInt("m_days");
                                int m_reward = mine_more_data.getInt("m_reward");
                                boolean m_claimed = mine_more_data.getBoolean("m_claimed");

                                mine_more_list.add(new MineMore(id, m_days, m_reward, m_claimed));
                            }
                            // Both branches set the same two fields, so the adapter ends up the
                            // same whatever kind is.
                            switch (mine_more_adapter.variant) {
                                case 0:
                                    mine_more_adapter.items = mine_more_list;
                                    mine_more_adapter.context = mine_more;
                                    break;
                                default:
                                    mine_more_adapter.context = mine_more;
                                    mine_more_adapter.items = mine_more_list;
                                    break;
                            }
                            mine_more_adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(mine_more, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mine_more, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 9:{
                Streak_Activity activity2 = (Streak_Activity) owner;
                AlertDialog pDialog2 = (AlertDialog) first;
                ReferralsAdapter referralsAdapter2 = (ReferralsAdapter) second;
                String response2 = data;

                try {
                    JSONObject objStar2 = new JSONObject(response2);
                    Log.d("mining_streak_data Api", "response : " + response2);
                    if (objStar2.getBoolean("status")) {
                        int code2 = objStar2.getInt("code");
                        // A false status, a nonzero code or a parse failure ends below the catch,
                        // which cancels the dialog and shows the generic toast.
                        if (code2 == 0) {
                            pDialog2.cancel();
                            JSONArray dataArrayAdapter = objStar2.getJSONArray("data");
                            ArrayList<Streak> mining_streak_list2 = new ArrayList<>();
                            for (int i2 = 0; i2 < dataArrayAdapter.length(); i2++) {
                                JSONObject mine_more_data2 = dataArrayAdapter.getJSONObject(i2);

                                int id2 = mine_more_data2.getInt("u_id");
                                int u_mining_streak = mine_more_data2.getInt("u_mining_streak");
                                String u_inserted_date = mine_more_data2.getString("u_inserted_date");
                                String u_full_name = mine_more_data2.getString("u_full_name");

                                mining_streak_list2.add(new Streak(id2, u_mining_streak, u_full_name, u_inserted_date));
                            }
                            referralsAdapter2.items = mining_streak_list2;
                            referralsAdapter2.context = activity2;
                            referralsAdapter2.notifyDataSetChanged();
                            return;
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                pDialog2.cancel();
                Toast.makeText(activity2, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                switch (kind) {
                    case 10:{
                        PassbookFragment passbook_fragment = (PassbookFragment) owner;
                        AlertDialog pDialog5 = (AlertDialog) first;
                        NotificationsAdapter transaction2 = (NotificationsAdapter) second;
                        String response5 = data;

                        pDialog5.cancel();
                        try {
                            Log.d("response 2 :", "" + response5);
                            JSONObject objStar5 = new JSONObject(response5);
                            if (objStar5.getBoolean("status")) {
                                int code5 = objStar5.getInt("code");
                                // The dialog is already cancelled, whatever the reply. Code 2
                                // shows a toast but keeps the existing items.
                                if (code5 == 0) {
                                    JSONArray dataArray5 = objStar5.getJSONArray("data");
                                    ArrayList<Transaction> transaction_list = new ArrayList<>();
                                    for (int i5 = 0; i5 < dataArray5.length(); i5++) {
                                        JSONObject all_transaction = dataArray5.getJSONObject(i5);

                                        int transaction_amount = all_transaction.getInt("p_amount");
                                        String transaction_date_time = all_transaction.getString("p_date_time");
                                        int transaction_type = all_transaction.getInt("p_type");

                                        transaction_list.add(new Transaction(transaction_amount, transaction_date_time, transaction_type));
                                    }
                                    transaction2.items = transaction_list;
                                    transaction2.notifyDataSetChanged();
                                }
                                if (code5 == 2) {
                                    Toast.makeText(passbook_fragment.getContext(), R.string.no_transactions_found, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.printStackTrace();
                        }
                        return;
                    }
                    case 11:{
                        StreakFragment streak_fragment = (StreakFragment) owner;
                        AlertDialog pDialog3 = (AlertDialog) first;
                        ReferralsAdapter referralsAdapter3 = (ReferralsAdapter) second;
                        String response3 = data;

                        pDialog3.dismiss();
                        try {
                            JSONObject objStar3 = new JSONObject(response3);
                            Log.d("mining_streak_data Api", "response : " + response3);
                            // The dialog is already dismissed, whatever the reply.
                            boolean isSuccess3 = objStar3.getBoolean("status");
                            if (isSuccess3) {
                                int code3 = objStar3.getInt("code");
                                if (code3 == 0) {
                                    JSONArray dataArrayOfFragment = objStar3.getJSONArray("data");
                                    ArrayList<Streak> mining_streak_list3 = new ArrayList<>();
                                    for (int i3 = 0; i3 < dataArrayOfFragment.length(); i3++) {
                                        JSONObject mine_more_data3 = dataArrayOfFragment.getJSONObject(i3);

                                        int id3 = mine_more_data3.getInt("u_id");
                                        int u_mining_streak3 = mine_more_data3.getInt("u_mining_streak");
                                        String u_inserted_date3 = mine_more_data3.getString("u_inserted_date");
                                        String u_full_name3 = mine_more_data3.getString("u_full_name");

                                        mining_streak_list3.add(new Streak(id3, u_mining_streak3, u_full_name3, u_inserted_date3));
                                    }
                                    Context context3 = streak_fragment.getContext();
                                    referralsAdapter3.items = mining_streak_list3;
                                    referralsAdapter3.context = context3;
                                    referralsAdapter3.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                        return;
                    }
                    default:{
                        StreakRewardFragment streak_fragment4 = (StreakRewardFragment) owner;
                        AlertDialog pDialog4 = (AlertDialog) first;
                        MineMoreAdapter mine_more_adapter2 = (MineMoreAdapter) second;
                        String response4 = data;

                        try {
                            JSONObject objStar4 = new JSONObject(response4);
                            Log.d("mine_more_reward Api", "response : " + response4);
                            if (objStar4.getBoolean("status")) {
                                int code4 = objStar4.getInt("code");
                                if (code4 == 0) {
                                    pDialog4.dismiss();
                                    JSONArray dataArray4 = objStar4.getJSONArray("data");
                                    ArrayList<MineMore> mine_more_list4 = new ArrayList<>();
                                    for (int i4 = 0; i4 < dataArray4.length(); i4++) {
                                        JSONObject mine_more_data4 = dataArray4.getJSONObject(i4);

                                        int id4 = mine_more_data4.getInt("id");
                                        // This branch reads s_ prefixed keys into MineMore, where
                                        // kind 8 reads m_ keys.
                                        int s_days4 = mine_more_data4.getInt("s_days");
                                        int s_reward4 = mine_more_data4.getInt("s_reward");
                                        boolean s_claimed4 = mine_more_data4.getBoolean("s_claimed");

                                        mine_more_list4.add(new MineMore(id4, s_days4, s_reward4, s_claimed4));
                                    }
                                    Context context4 = streak_fragment4.getContext();
                                    switch (mine_more_adapter2.variant) {
                                        case 0:
                                            mine_more_adapter2.items = mine_more_list4;
                                            mine_more_adapter2.context = context4;
                                            break;
                                        default:
                                            mine_more_adapter2.context = context4;
                                            mine_more_adapter2.items = mine_more_list4;
                                            break;
                                    }
                                    mine_more_adapter2.notifyDataSetChanged();
                                    return;
                                }
                                // Every path, a JSON failure included, dismisses the dialog.
                                pDialog4.dismiss();
                                Toast.makeText(streak_fragment4.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            pDialog4.dismiss();
                            Toast.makeText(streak_fragment4.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                            pDialog4.dismiss();
                        }
                        return;
                    }
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        Long contextId;
        switch (kind) {
            case 4: {
                y2.j_2 store = ((y2.j_2) owner);
                String deleteSql = (String) first;
                String querySql = (String) second;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // The delete runs first, and querySql is read afterwards, so its rows reflect the
                // deletion. Events with 16 or more attempts are removed only after the callback
                // has seen them.
                db.compileStatement(deleteSql).execute();
                y2.j_2.x(db.rawQuery(querySql, null), new y2.f_2(store, 2));
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            case 5: {
                y2.j_2 store2 = (y2.j_2) owner;
                List list = (List) first;
                s2.j_2 transportContext = (s2.j_2) second;
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Expected columns are: 0 id, 1 transport name, 2 and 3 longs, 4 encoding
                    // name, 5 inline payload, 6 nullable code and 7 inline flag.
                    boolean inline = cursor.getInt(7) != 0;
                    androidx.appcompat.widget.w_2 eventBuilder = new androidx.appcompat.widget.w_2(1);
                    eventBuilder.f = new HashMap<>();
                    eventBuilder.l(cursor.getString(1));
                    eventBuilder.d = cursor.getLong(2);
                    eventBuilder.e = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to y2.j_2.o.
                        p2.c_2 encoding = encodingName == null ? y2.j_2.o : new p2.c_2(encodingName);
                        eventBuilder.j(new s2.m_2(encoding, cursor.getBlob(5)));
                    } else {
                        String encodingName2 = cursor.getString(4);
                        p2.c_2 encoding2 = encodingName2 == null ? y2.j_2.o : new p2.c_2(encodingName2);
                        // A non-inline payload is read back from event_payloads ordered by
                        // sequence_num. This matches the 1-based numbering used when the chunks
                        // were written in the default branch.
                        eventBuilder.j(new s2.m_2(encoding2, (byte[]) y2.j_2.x(store2.b().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, (String) null, (String) null, "sequence_num"), new LoggingCallback(10))));
                    }
                    // The code field is set only when column 6 is non-null.
                    if (!cursor.isNull(6)) {
                        eventBuilder.b = Integer.valueOf(cursor.getInt(6));
                    }
                    list.add(new y2.b_2(eventId, transportContext, eventBuilder.c()));
                }
                return null;
            }
            case 6: {
                y2.j_2 store3 = (y2.j_2) owner;
                Map map = (Map) first;
                c2.h_2 builder = (c2.h_2) second;
                Cursor cursor2 = (Cursor) obj;
                while (cursor2.moveToNext()) {
                    String logSource = cursor2.getString(0);
                    int reasonCode = cursor2.getInt(1);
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
                            l8.b_2.F("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                        }
                    }
                    long count = cursor2.getLong(2);
                    // Counts are grouped by log source, so two rows for one source become two
                    // entries in the same list.
                    if (!map.containsKey(logSource)) {
                        map.put(logSource, new ArrayList());
                    }
                    ((List) map.get(logSource)).add(new v2.d_2(count, reason));
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Pair sourceBuilder = new Pair(17);
                    sourceBuilder.first = (String) entry.getKey();
                    sourceBuilder.second = (List) entry.getValue();
                    v2.e_2 sourceMetrics = new v2.e_2((String) sourceBuilder.first, Collections.unmodifiableList((List) sourceBuilder.second));
                    ((List) builder.b).add(sourceMetrics);
                }
                long now = ((a3.b_2) store3.b).a();
                builder.a = (v2.g_2) store3.l(new y2.g_2(now, 0));
                // The database size is page_count times page_size. For example, 1000 pages of 4096
                // bytes gives 4,096,000 bytes.
                long dbSize = store3.b().compileStatement("PRAGMA page_count").simpleQueryForLong() * store3.b().compileStatement("PRAGMA page_size").simpleQueryForLong();
                v2.f_2 storageMetrics = new v2.f_2(dbSize, y2.a_2.f.a);
                builder.c = new v2.b_2(storageMetrics);
                builder.d = (String) store3.n.get();
                return new v2.a_2((v2.g_2) builder.a, Collections.unmodifiableList((List) builder.b), (v2.b_2) builder.c, (String) builder.d);
            }
            default: {
                y2.j_2 store4 = ((y2.j_2) owner);
                s2.h_2 event = (s2.h_2) first;
                s2.j_2 transportContext2 = (s2.j_2) second;
                SQLiteDatabase db2 = (SQLiteDatabase) obj;
                // The size check comes before any write. At or above store4.d.a, a single
                // CACHE_FULL drop is recorded and -1 is returned, so nothing is inserted.
                long dbSize2 = store4.b().compileStatement("PRAGMA page_count").simpleQueryForLong() * store4.b().compileStatement("PRAGMA page_size").simpleQueryForLong();
                if (dbSize2 >= store4.d.a) {
                    String transportName = event.a;
                    store4.l(new d_2(transportName, v2.c_2.CACHE_FULL, 1L));
                    return -1L;
                }
                // An existing transport context row is reused. Otherwise a new one is inserted
                // with next_request_ms set to 0.
                Long existingContextId = y2.j_2.c(db2, transportContext2);
                if (existingContextId != null) {
                    contextId = existingContextId;
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext2.a);
                    contentValues.put("priority", Integer.valueOf(b3.a_2.a(transportContext2.c)));
                    contentValues.put("next_request_ms", 0);
                    byte[] extras = transportContext2.b;
                    if (extras != null) {
                        // Extras are stored as Base64 text using flags 0, which is Base64.DEFAULT.
                        contentValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                    }
                    contextId = Long.valueOf(db2.insert("transport_contexts", null, contentValues));
                }
                byte[] payload = event.c.b;
                // A payload exactly at the limit still counts as inline.
                boolean inlinePayload = payload.length <= store4.d.e;
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", contextId);
                contentValues2.put("transport_name", event.a);
                contentValues2.put("timestamp_ms", Long.valueOf(event.d));
                contentValues2.put("uptime_ms", Long.valueOf(event.e));
                contentValues2.put("payload_encoding", event.c.a.a);
                contentValues2.put("code", event.b);
                // Attempts start at 0. Kind 4 deletes events once this count reaches 16.
                contentValues2.put("num_attempts", 0);
                contentValues2.put("inline", Boolean.valueOf(inlinePayload));
                // Non-inline rows get an empty payload, so the bytes exist only in event_payloads.
                contentValues2.put("payload", inlinePayload ? payload : new byte[0]);
                long insert = db2.insert("events", null, contentValues2);
                if (!inlinePayload) {
                    // Payloads larger than the inline limit are stored in chunks
                    int chunkCount = (int) Math.ceil(((double) payload.length) / ((double) store4.d.e));
                    // With a 2500-byte payload and a limit of 1000, chunkCount is ceil(2.5) = 3.
                    // The chunks cover [0,1000), [1000,2000) and [2000,2500) with sequence numbers
                    // 1, 2 and 3.
                    for (int sequenceNum = 1; sequenceNum <= chunkCount; sequenceNum++) {
                        byte[] chunk = Arrays.copyOfRange(payload, (sequenceNum - 1) * store4.d.e, Math.min(sequenceNum * store4.d.e, payload.length));
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", Long.valueOf(insert));
                        contentValues3.put("sequence_num", Integer.valueOf(sequenceNum));
                        contentValues3.put("bytes", chunk);
                        db2.insert("event_payloads", null, contentValues3);
                    }
                }
                // One metadata row is written per entry, and all of them use the new event's id.
                for (Object item : Collections.unmodifiableMap(event.f).entrySet()) {
                    Map.Entry metadata = (Map.Entry) item;
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", Long.valueOf(insert));
                    contentValues4.put("name", (String) metadata.getKey());
                    contentValues4.put("value", (String) metadata.getValue());
                    db2.insert("event_metadata", null, contentValues4);
                }
                return Long.valueOf(insert);
            }
        }
    }

    @Override
    public final Object execute() {
        w2.a_2 scheduler = (w2.a_2) owner;
        s2.j_2 transportContext = (s2.j_2) first;
        s2.h_2 event = (s2.h_2) second;
        y2.j_2 store = (y2.j_2) scheduler.d;
        Object[] args = {transportContext.c, event.a, transportContext.a};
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

    public ListResponseCallback(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.O((b_2.a_2) owner, ((ad) first), ((com.applovin.exoplayer2.j.h_2) second), ((b_2) obj));
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        switch (kind) {
            case 1: {
                com.applovin.impl.mediation.debugger.ui.a.c_2.d((com.applovin.impl.mediation.debugger.ui.a.c_2) owner,
                        (com.applovin.impl.sdk.n_2) first, (com.applovin.impl.mediation.debugger.b.a.a_2) second, item, cell);
                return;
            }
            default:
                com.applovin.impl.mediation.debugger.ui.a.d_2.a((com.applovin.impl.mediation.debugger.ui.a.d_2) owner,
                        (List) first, (com.applovin.impl.sdk.n_2) second, item, cell);
        }
    }
}
