/*
 * Handles the reply to the ping request and is registered as both the success and the error
 * listener. A reply is parsed as JSON and logged. The dialog is dismissed only when the request
 * errors or the body cannot be read.
 */
package app.ads;

import android.app.AlertDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

//The response listener for the pinging request
public final class PingResponseListener
    implements Response.Listener<String>, Response.ErrorListener {
  /**
   * The loading dialog that was shown while the ping was prepared.
   */
  public final AlertDialog dialog;

  public PingResponseListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onResponse(String response) {
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(response);
      Log.d("user_send_ping_notification Api", "response : " + response);

      if (jsonObject.getBoolean("status")) {
        jsonObject.getInt("code");
      }
    } catch (JSONException e) {
      // Reached when the body is not JSON, has no boolean status, or has status true but no int
      // code.
      dialog.dismiss();
      e.printStackTrace();
    }
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    dialog.dismiss();
  }
}
