/*
 * Handles the reply to SocialSyncTask's notification-dot status request. A valid reply updates two
 * stored reward-dot flags and a last-update time, and a network failure shows a no-connection
 * toast.
 */
package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.MainActivity;
import com.qubit.network.R;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

public final class NotificationStatusCallback implements Response.Listener<String>, Response.ErrorListener {
    public final SocialSyncTask task;

    public NotificationStatusCallback(final SocialSyncTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(final String response) {
        final MainActivity activity = this.task.activity;
        try {
            final JSONObject jsonObject = new JSONObject(response);
            Log.d("notification_dot_status url", "response : " + response);
            // Requires "status" true and "code" 0. getBoolean throws when a key is missing, and
            // the catch then skips the remaining writes, so a reply lacking "streak" still stores
            // the mine_more flag.
            if (jsonObject.getBoolean("status") && jsonObject.getInt("code") == 0) {
                // Booleans are stored as the strings "true" or "false".
                PrefsHelper.putUserString(activity, "mine_more_reward_notification_dot", String.valueOf(jsonObject.getBoolean("mine_more")));
                PrefsHelper.putUserString(activity, "streak_reward_notification_dot", String.valueOf(jsonObject.getBoolean("streak")));
                PrefsHelper.putUserString(activity, "notification_data_last_update", String.valueOf(System.currentTimeMillis()));
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Toast.makeText(this.task.activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
