/*
 * Handles the reply to the firebase token update sent by SocialSyncTask's default mode and serves
 * as both the success and the error listener. Only a reply with status true and code 0 stamps
 * token_last_update with the current time. Other replies and unreadable bodies leave the earlier
 * stamp in place.
 */
package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.R;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

//The response listener for the firebase token update
public final class TokenUpdateListener
    implements Response.Listener<String>, Response.ErrorListener {

  public final SocialSyncTask task;

  public TokenUpdateListener(SocialSyncTask task) {
    this.task = task;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    // Every error, whatever its cause, shows the same no-connection toast.
    Toast.makeText(task.activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onResponse(String response) {

    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(response);
      Log.d("user_update_firebase_token url", "response : " + response);

      if (jsonObject.getBoolean("status")) {

        if (jsonObject.getInt("code") == 0) {

          // The stamp is the device time when the reply arrives, not when the request was sent.
          long timestamp = System.currentTimeMillis();

          PrefsHelper.putAppData(
              task.activity, "token_last_update", String.valueOf(timestamp));
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
