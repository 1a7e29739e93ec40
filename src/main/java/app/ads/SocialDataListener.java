/*
 * Handles the reply to the user_social_data request started by SocialSyncTask mode 1 and serves as
 * both the success and the error listener. A reply with status true and code 0 stores the rank and
 * four follow flags in user preferences and stamps social_data_last_update. Any other well-formed
 * reply changes nothing.
 */
package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.MainActivity;
import com.qubit.network.R;

import prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

//The response listener for the user social data
public final class SocialDataListener
    implements Response.Listener<String>, Response.ErrorListener {

  public final SocialSyncTask task;

  public SocialDataListener(SocialSyncTask task) {
    this.task = task;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    // Every Volley error, including server errors and timeouts, shows the same no-connection
    // toast.
    Toast.makeText(task.activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onResponse(String response) {
    MainActivity activity = task.activity;
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(response);
      Log.d("user_social_data url", "response : " + response);

      if (jsonObject.getBoolean("status")) {
        String tg;
        String tw;
        String ig;
        String fb;
        if (jsonObject.getInt("code") == 0) {
          // The rank is written before data is parsed. A reply missing data or one of its flags
          // therefore keeps the new rank but stores no flags and no timestamp.
          PrefsHelper.putUserString(activity, "u_rank", String.valueOf(jsonObject.getInt("rank")));

          JSONObject dataObject = jsonObject.getJSONObject("data");
          // The flags are inverted and stored as strings: 1 stores "false" and every other number,
          // such as 0 or 2, stores "true".
          tg = dataObject.getInt("tg") == 1 ? "false" : "true";
          tw = dataObject.getInt("tw") == 1 ? "false" : "true";
          ig = dataObject.getInt("ig") == 1 ? "false" : "true";
          fb = dataObject.getInt("fb") == 1 ? "false" : "true";

          PrefsHelper.putUserString(activity, "u_telegram_follow", tg);
          PrefsHelper.putUserString(activity, "u_twitter_follow", tw);
          PrefsHelper.putUserString(activity, "u_instagram_follow", ig);
          PrefsHelper.putUserString(activity, "u_facebook_follow", fb);

          long timestamp = System.currentTimeMillis();

          // The timestamp is written only after all four flags, so it marks a complete update.
          PrefsHelper.putAppData(activity, "social_data_last_update", String.valueOf(timestamp));
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
