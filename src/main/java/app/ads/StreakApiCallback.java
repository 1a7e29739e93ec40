/*
 * Handles the streak screen's server reply: on status true and code 0 it shows the rank and mining
 * streak in the activity's binding and stores the streak in user preferences. Network errors show
 * the generic toast; a failed parse is only printed.
 */
package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.R;
import com.qubit.network.Streak_Activity;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

/**
 * One instance can serve as both listener types. onResponse ignores kind.
 */
public final class StreakApiCallback implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;

    public final Streak_Activity activity;

    public StreakApiCallback(Streak_Activity activity, int type) {
        this.kind = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        streakApiSuccess(activity, response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Both branches call the same handler, so every kind gives the same toast, and the error
        // object is not used.
        switch (kind) {
            case 1:
                streakApiError(activity, error);
                break;
            default:
                streakApiError(activity, error);
                break;
        }
    }

    static void streakApiSuccess(Streak_Activity activity, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Log.d("mining_streak_data Api", "response : " + response);
            // status is read first and && short-circuits, so a false status skips reading code;
            // either failing leaves the views unchanged and shows nothing.
            if (jsonObject.getBoolean("status") && jsonObject.getInt("code") == 0) {
                // Fields are set in order, so a reply with rank but no u_mining_streak updates
                // rankText and then throws JSONException before the streak views or preferences
                // change.
                activity.binding.rankText.setText(jsonObject.getString("rank"));
                activity.binding.streakText.setText(jsonObject.getString("u_mining_streak"));
                activity.binding.streakCountText.setText(jsonObject.getString("u_mining_streak"));
                PrefsHelper.putUserString(activity, "u_mining_streak", jsonObject.getString("u_mining_streak"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void streakApiError(Streak_Activity activity, VolleyError error) {
        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
