/*
 * Routes many unrelated callbacks through one object. Each instance stores a caseId plus an owner
 * and a payload, and every interface method switches on caseId to decide how to cast those two
 * fields and what to do with them. The creator must pick a caseId that matches both the method the
 * caller will invoke and the types it stored, because a mismatch only shows up as a
 * ClassCastException when the callback fires. Network replies update dialogs, adapters,
 * preferences and screens, the execute path deletes or records events in a SQLite store, and the
 * remaining methods forward to static helpers or clear a pending-request entry.
 */
package app.callback;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.privacy.a.c_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.qubit.network.MainActivity;
import com.qubit.network.Notification_Activity;
import com.qubit.network.R;
import com.qubit.network.Referral_Activity;
import com.qubit.network.auth.Login_Activity;
import com.qubit.network.model.Notification;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import app.rewards.MineMoreAdapter;
import app.rewards.NotificationsAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.DropReason;
import messaging.RequestDeduplicator;
import app.mining.ui.MiningHomeFragment;
import app.mining.ui.StreakFragment;
import app.mining.ui.StreakRewardFragment;

import store.SQLiteEventStore;

import sync.CriticalSection;

import upload.Uploader;

import prefs.PrefsHelper;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shared callback; caseId selects which owner/payload pair is handled.
 */
public final class ResultCallback implements
        p_2.a_2,
        p_2.b_2,
        CriticalSection,
        d_2.a_2,
        c_2.a_2,
        Continuation,
        Response.Listener<String>,
        Response.ErrorListener {

    /**
     * The object a branch acts on, such as an activity, fragment, adapter, uploader or
     * deduplicator. Its real type depends on caseId and is only checked by the cast at call time.
     */
    public final Object owner;
    /**
     * Second value a branch needs, often the loading dialog. Its type also depends on caseId, and
     * in some cases it swaps roles with owner.
     */
    public final Object payload;
    /**
     * Chooses the branch inside whichever interface method is called. A number only has meaning
     * for one method, and an unlisted value falls into that method's default branch.
     */
    public final int caseId;

    /**
     * Stores the three values without checks. A null owner or payload passes its cast and fails
     * only when a branch dereferences it.
     */
    public ResultCallback(int caseId, Object owner, Object payload) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Forwards owner, payload and the supplied listener to a static method on a_2 chosen by
     * caseId. Every case casts owner to b_2.a_2 and listener to b_2, and only the payload type
     * differs between cases.
     */
    @Override
    public final void invoke(Object listener) {
        switch (caseId) {
            case 1:
                com.applovin.exoplayer2.a.a_2.v(
                        (com.applovin.exoplayer2.a.b_2.a_2) owner,
                        (an.a_2) payload,
                        (com.applovin.exoplayer2.a.b_2) listener
                );
                break;

            case 2:
                com.applovin.exoplayer2.a.a_2.g0(
                        (com.applovin.exoplayer2.a.b_2.a_2) owner,
                        (ak) payload,
                        (com.applovin.exoplayer2.a.b_2) listener
                );
                break;

            case 4:
                com.applovin.exoplayer2.a.a_2.W(
                        (com.applovin.exoplayer2.a.b_2.a_2) owner,
                        (ac) payload,
                        (com.applovin.exoplayer2.a.b_2) listener
                );
                break;

            case 5:
                com.applovin.exoplayer2.a.a_2.d0(
                        (com.applovin.exoplayer2.a.b_2.a_2) owner,
                        (com.applovin.exoplayer2.g.a_2) payload,
                        (com.applovin.exoplayer2.a.b_2) listener
                );
                break;

            case 6:
                com.applovin.exoplayer2.a.a_2.k(
                        (com.applovin.exoplayer2.a.b_2.a_2) owner,
                        (am) payload,
                        (com.applovin.exoplayer2.a.b_2) listener
                );
                break;

            case 7:
                com.applovin.exoplayer2.a.a_2.w(
                        (com.applovin.exoplayer2.a.b_2.a_2) owner,
                        (o_2) payload,
                        (com.applovin.exoplayer2.a.b_2) listener
                );
                break;

            // Any caseId not listed here, including 3, reaches this branch and casts payload to
            // m_2.
            default:
                com.applovin.exoplayer2.a.a_2.h0(
                        (com.applovin.exoplayer2.a.b_2.a_2) owner,
                        (com.applovin.exoplayer2.h.m_2) payload,
                        (com.applovin.exoplayer2.a.b_2) listener
                );
                break;
        }
    }

    /**
     * Parses a Volley string body. Case 14 fills the notification list, case 19 completes a login,
     * and every other caseId is handled as the rate-us reward reply.
     */
    @Override
    public final void onResponse(String result) {
        switch (caseId) {
            case 14:
                // In this case owner holds the dialog and payload holds the adapter, the reverse
                // of the layout used by case 19 and the default branch.
                Dialog dialog = (AlertDialog) owner;
                NotificationsAdapter adapter = (NotificationsAdapter) payload;

                String res = result;

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(res);
                    JSONArray data;
                    Log.d("app_notifications Api", "response : " + res);
                    boolean status = jsonObject.getBoolean("status");
                    // The dialog is dismissed as soon as status parses, whether or not the code is
                    // 0. A missing status key goes to the catch block instead, which dismisses the
                    // dialog too.
                    dialog.dismiss();
                    if (status && jsonObject.getInt("code") == 0) {
                        data = jsonObject.getJSONArray("data");
                        ArrayList<Notification> dataArray = new ArrayList<>();
                        // Loop through the array elements
                        for (int i = 0; i < data.length(); i++) {
                            // Each element must carry title, body_text, date and image. One
                            // missing key throws JSONException, which abandons the whole list and
                            // leaves the adapter showing its previous items.
                            JSONObject childObject = data.getJSONObject(i);
                            String title = childObject.getString("title");
                            String bodyText = childObject.getString("body_text");
                            String date = childObject.getString("date");
                            String image = childObject.getString("image");
                            dataArray.add(new Notification(title, bodyText, date, image));
                        }
                        // Reversing puts the last element of the server array first, so items A,
                        // B, C are shown as C, B, A.
                        Collections.reverse(dataArray);
                        // The adapter's list is replaced wholesale and notifyDataSetChanged then
                        // redraws every row.
                        adapter.items = dataArray;
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
                break;

            case 19:
                Login_Activity loginActivity = (Login_Activity) owner;
                Dialog dialog1 = (AlertDialog) payload;

                String res1 = result;

                try {
                    JSONObject jsonObject1;

                    Log.d("Login Response", res1);

                    jsonObject1 = new JSONObject(res1); // get response
                    boolean jStatus = jsonObject1.getBoolean("status");

                    // Only a true status is inspected further. Code 0 means success, and codes 1
                    // and 2 put an error on the email or password field.
                    if (jStatus) {
                        int jCode = jsonObject1.getInt("code");

                        if (jCode == 0) {
                            dialog1.cancel();

                            JSONObject jData = jsonObject1.getJSONObject("data"); // read "data" key

                            // Every key under data is copied as a string into user preferences, so
                            // the stored fields follow whatever the server sends. The
                            // u_last_active read below depends on this loop running first.
                            Iterator<String> keys = jData.keys(); // Get the keys of the JSONObject
                            while (keys.hasNext()) { // Iterate through the keys
                                String key = keys.next(); // get key
                                String value = jData.getString(key); // get value for key
                                PrefsHelper.putUserString(loginActivity, key, value); // saved preferences and store value and keys
                                Log.d("Login", "Key : " + key + " Value : " + value);
                            }

                            String last_active_ti = PrefsHelper.getUserString(loginActivity, "u_last_active", "");
                            Log.d("last_active_ti", last_active_ti);
                            // An empty value and the literal text null are both treated as having
                            // no last-active time, and scheduling is skipped.
                            if (!TextUtils.isEmpty(last_active_ti) && !TextUtils.equals(last_active_ti, "null")) {
                                Date lastActiveDate;
                                try {
                                    lastActiveDate = Login_Activity.dateFormat.parse(last_active_ti);
                                    // The reminder is set only if the last-active time plus one
                                    // day (86,400,000 ms) is still in the future. Last active 10
                                    // hours ago gives a target 14 hours ahead, while 30 hours ago
                                    // schedules nothing.
                                    if (lastActiveDate.getTime() + (24 * 60 * 60 * 1000) > System.currentTimeMillis()) {
                                        // On API 34 and up, AlarmManager is asked whether exact
                                        // alarms are allowed. On API 32 and 33 the
                                        // SCHEDULE_EXACT_ALARM permission is checked instead, and
                                        // on 31 and below the reminder is scheduled without any
                                        // check.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                            AlarmManager alarmManager = (AlarmManager) loginActivity.getSystemService(Context.ALARM_SERVICE);
                                            if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                                                // Exact alarms are allowed
                                                loginActivity.scheduleDailyReminder(lastActiveDate.getTime() + 24 * 60 * 60 * 1000);
                                            }
                                        } else {
                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                                                if (ContextCompat.checkSelfPermission(loginActivity, Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED) {
                                                    // Permission granted
                                                    loginActivity.scheduleDailyReminder(lastActiveDate.getTime() + 24 * 60 * 60 * 1000);
                                                }
                                            } else {
                                                loginActivity.scheduleDailyReminder(lastActiveDate.getTime() + (24 * 60 * 60 * 1000));
                                            }
                                        }
                                    }
                                } catch (ParseException e) {
                                    // A date that fails to parse is rethrown unchecked. The
                                    // JSONException handler below does not catch it, so the dialog
                                    // is not cancelled and MainActivity is not opened.
                                    throw new RuntimeException(e);
                                }
                            }

                            // The typed email and the login flag are written after the server's
                            // keys, so they override any same-named keys that data carried.
                            PrefsHelper.putUserString(loginActivity,"u_email",loginActivity.email);
                            PrefsHelper.putUserString(loginActivity,"isLogin","true");
                            Intent intent = new Intent(loginActivity, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the login screen from the
                            // back stack, so pressing Back in MainActivity leaves the app instead
                            // of returning here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            loginActivity.startActivity(intent);

                        }
                        // Codes 1 and 2 focus the matching input and set an error string on it.
                        // The dialog is cancelled on every path through these checks.
                        if (jCode == 1) {
                            loginActivity.binding.emailInput.requestFocus();
                            loginActivity.binding.emailInput.setError(loginActivity.getString(R.string.invalid_email_or_password));
                            dialog1.cancel();
                        }
                        if (jCode == 2) {
                            loginActivity.binding.passwordInput.requestFocus();
                            loginActivity.binding.passwordInput.setError(loginActivity.getString(R.string.user_not_found));
                            dialog1.cancel();
                        } else {
                            dialog1.cancel();
                        }

                    } else {
                        // A false status gets a generic toast without reading the code.
                        dialog1.cancel();
                        Toast.makeText(loginActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog1.cancel();
                }
                break;

            default:
                // Any caseId other than 14 and 19 lands here, with owner as MiningHomeFragment and
                // payload as the dialog.
                MiningHomeFragment miningHomeFragment = (MiningHomeFragment) owner;
                Dialog dialog2 = (AlertDialog) payload;

                String res2 = result;

                // The dialog is cancelled before parsing, so it closes even when the body is not
                // valid JSON.
                dialog2.cancel();
                try {
                    JSONObject jsonObject1;

                    jsonObject1 = new JSONObject(res2); // Parse the JSON response
                    Log.d("user_rate_us", "response : " + res2);
                    boolean jStatus = jsonObject1.getBoolean("status");
                    if (jStatus) {
                        int jCode = jsonObject1.getInt("code");

                        if (jCode == 0) {
                            // Saved the new Rate_us user status to preferences
                            PrefsHelper.putUserString(miningHomeFragment.getContext(), "u_is_rated", "true");

                            // Retrieve user's balance from preferences and add the rate-us reward
                            double balance = Double.parseDouble(PrefsHelper.getUserString(miningHomeFragment.getContext(), "c_balance", "").replaceAll(",", ""));
                            // Commas are stripped from c_balance before parsing, so 1,250.5
                            // becomes 1250.5, and adding a rate_us_reward of 50 gives 1300.5. An
                            // empty or non-numeric value throws NumberFormatException, which the
                            // JSONException catch does not handle.
                            double newBalance = balance + Integer.parseInt(PrefsHelper.getSettingString(miningHomeFragment.getContext(), "rate_us_reward", ""));

                            // Log the new balance update
                            Log.d("coins", newBalance + " : " + balance + ' ' + Integer.parseInt(PrefsHelper.getSettingString(miningHomeFragment.getContext(), "rate_us_reward", "")));

                            // Save the updated balance and last update date back to preferences.
                            PrefsHelper.putUserString(miningHomeFragment.getContext(), "c_balance", String.valueOf(newBalance));
                            // The update time is stored both in preferences, formatted by
                            // MiningHomeFragment.formatter, and in the fragment's fields. This
                            // keeps the persisted balance and the in-memory balance in step.
                            Date lastUpdateDate = new Date();
                            PrefsHelper.putUserString(miningHomeFragment.getContext(), "c_last_update", MiningHomeFragment.formatter.format(lastUpdateDate));

                            // Update balance and last update date in memory
                            miningHomeFragment.balance = newBalance;
                            miningHomeFragment.lastUpdateDate = lastUpdateDate;

                            // Open the app URL.
                            miningHomeFragment.startActivity(new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse(PrefsHelper.getSettingString(miningHomeFragment.requireContext(), "app_url", ""))));

                            // The rate-us container is hidden once the reward is stored, and the
                            // fragment's runnable is posted again on mainHandler.
                            miningHomeFragment.binding.rateUsContainer.setVisibility(View.GONE);
                            miningHomeFragment.mainHandler.post(miningHomeFragment.runnable);
                        } else {
                            Toast.makeText(miningHomeFragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(miningHomeFragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace(); // Print the stack trace if any error occurs
                }
                break;
        }
    }

    /**
     * Ignores caseId. It always casts owner to a_2 and payload to an, then passes them to a_2.N
     * together with the listener and flags.
     */
    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.N(
                (com.applovin.exoplayer2.a.a_2) owner,
                (an) payload,
                (com.applovin.exoplayer2.a.b_2) listener,
                flags
        );
    }

    /**
     * Body run by CriticalSection callers, and both branches return null. Case 11 deletes
     * persisted events, and any other caseId records dropped-event counts.
     */
    @Override
    public final Object execute() {
        switch (caseId) {
            case 11:
                Uploader uploader = (Uploader) owner;
                Iterable persistedEvents = (Iterable) payload;

                SQLiteEventStore sqLiteEventStore = (SQLiteEventStore) uploader.eventStore;
                // The DELETE is built only when there is at least one event, so toIdList is never
                // called with an empty collection and an empty iterable is a no-op.
                if (persistedEvents.iterator().hasNext()) {
                    String query = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(persistedEvents);
                    // Compiles the statement on the store's database and executes it directly,
                    // without binding any parameters.
                    sqLiteEventStore.getDb().compileStatement(query).execute();
                }
                return null;

            default:
                Uploader metricsUploader = (Uploader) owner;

                // Each entry maps an app id to the number of events dropped for it.
                Map<String, Integer> droppedEvents = (Map) payload;

                for (Map.Entry<String, Integer> entry : droppedEvents.entrySet()) {
                    // The Integer count is unboxed and widened to long. Every entry is recorded
                    // with the same reason, INVALID_PAYLOD, and the map gives no per-entry reason.
                    long e_count = (long) entry.getValue();
                    DropReason e_reason = DropReason.INVALID_PAYLOD;
                    String e_app_id = entry.getKey();

                    SQLiteEventStore metricsStore = (SQLiteEventStore) metricsUploader.clientHealthMetricsStore;
                    // Makes one inTransaction call per map entry rather than one for the whole
                    // map, each with a new d_2 built from the app id, reason and count.
                    metricsStore.inTransaction(new com.applovin.exoplayer2.a.d_2(e_app_id, e_reason, e_count));
                }
                /*
                 * Record the dropped events in the sqlite store.
                 * */
                return null;
        }
    }

    /**
     * Every error branch closes the dialog held in payload and shows a toast. Cases 17 and 18 and
     * the default report no internet connection, while 15, 16 and 21 show the generic error.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (caseId) {
            case 15:
                Notification_Activity notificationActivity = (Notification_Activity) owner;
                Dialog dialog15 = (AlertDialog) payload;
                dialog15.dismiss();
                Toast.makeText(notificationActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                break;

            case 16:
                Referral_Activity referralActivity = (Referral_Activity) owner;
                Dialog dialog3 = (AlertDialog) payload;
                dialog3.dismiss();
                Toast.makeText(referralActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                break;

            case 17:
                MineMoreAdapter mineMoreAdapter = (MineMoreAdapter) owner;
                Dialog dialog4 = (AlertDialog) payload;
                // The toast takes its context from the adapter's context field, because an adapter
                // has none of its own. The dialog is cancelled after the toast in cases 17 and 18.
                Toast.makeText(mineMoreAdapter.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                dialog4.cancel();
                break;

            case 18:
                MineMoreAdapter streakRewardAdapter = (MineMoreAdapter) owner;
                Dialog dialog5 = (AlertDialog) payload;
                Toast.makeText(streakRewardAdapter.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                dialog5.cancel();
                break;

            case 21:
                StreakFragment streakFragment = (StreakFragment) owner;
                Dialog dialog2 = (AlertDialog) payload;
                dialog2.dismiss();
                Toast.makeText(streakFragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                break;

            default:
                // Any caseId not listed above reaches this branch and treats owner as
                // StreakRewardFragment.
                StreakRewardFragment streakRewardFragment = (StreakRewardFragment) owner;
                Dialog dialog1 = (AlertDialog) payload;
                dialog1.dismiss();
                Toast.makeText(streakRewardFragment.getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Forwards owner cast to f.a_2, payload cast to n_2, and the clicked item and button to
     * f.a_2.a.
     */
    @Override
    public final void onClick(final com.applovin.impl.mediation.debugger.ui.d.a_2 item, final com.applovin.impl.mediation.debugger.ui.d.c_2 button) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) owner, (com.applovin.impl.sdk.n_2) payload, item, button);
    }

    /**
     * Passes owner and payload, both cast to c_2 types, along with the consent response to c_2.e.
     */
    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 consentInformationResponse) {
        c_2.e((c_2) owner, (c_2.a_2) payload, consentInformationResponse);
    }

    /**
     * Removes the key from pendingRequests while holding the deduplicator's lock, which serialises
     * the removal with any other block synchronised on that object. The task's outcome is never
     * read, so the key is cleared after success and failure alike. The task is returned unchanged.
     */
    @Override
    public final Object then(Task task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) owner;
        String key = (String) payload;
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(key);
            return task;
        }
    }
}
