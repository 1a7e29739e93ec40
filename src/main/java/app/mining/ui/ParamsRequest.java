/*
 * Volley POST request whose form parameters are picked by requestType when getParams is called,
 * reading user values from PrefsHelper at that moment rather than at construction. Type 0 sends
 * the stored email. Type 1 sends the email, the API key and the local time. Any other type sends
 * the username as referby along with the current time. Unset preferences are sent as empty
 * strings.
 */
package app.mining.ui;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import prefs.PrefsHelper;

public final class ParamsRequest extends StringRequest {
  public final int requestType;
  public final MiningHomeFragment fragment;

  @Override
  public final Map getParams() {
    Fragment fragment = this.fragment;
    switch (this.requestType) {
      case 0:
        HashMap emailParams = new HashMap();
        emailParams.put("email", PrefsHelper.getUserString(fragment.getContext(), "u_email", ""));
        Log.d("data", PrefsHelper.getUserString(fragment.getContext(), "u_email", ""));
        return emailParams;
      case 1:
        // Formatted in the device's default time zone, because SimpleDateFormat uses it unless
        // another zone is set.
        String currentTime =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        Log.d("insertedDate", currentTime);
        HashMap apiKeyParams = new HashMap();
        apiKeyParams.put("email", PrefsHelper.getUserString(fragment.getContext(), "u_email", ""));
        apiKeyParams.put("apikey", PrefsHelper.getUserString(fragment.getContext(), "u_apikey", ""));
        apiKeyParams.put("time", currentTime);
        return apiKeyParams;
      default:
        HashMap referralParams = new HashMap();
        referralParams.put(
                "referby", PrefsHelper.getUserString(fragment.getContext(), "u_username", ""));

        Date date = new Date();
        // Uses the fragment's shared formatter, unlike case 1, which builds its own pattern.
        referralParams.put("current_time", MiningHomeFragment.formatter.format(date));
        Log.d("data", PrefsHelper.getUserString(fragment.getContext(), "u_username", ""));
        return referralParams;
    }
  }

  /**
   * requestType selects the parameter set returned by getParams.
   */
  public ParamsRequest(
          MiningHomeFragment miningHomeFragment,
          String url,
          Response.Listener<String> apiSuccessListener,
          Response.ErrorListener apiErrorListener,
          int requestType) {
    // Always POST, so Volley sends the map from getParams as the form body.
    super(Request.Method.POST, url, apiSuccessListener, apiErrorListener);
    this.requestType = requestType;
    this.fragment = miningHomeFragment;
  }
}
