/*
 * Builds a POST StringRequest that carries one integer, value, whose meaning depends on mode: the
 * referral type for mode 0 and the spin reward for any other mode. Volley calls getParams while
 * building the body, and that call casts activity to Referral_Activity or Spin_Activity. A
 * mismatched activity throws ClassCastException only at that point.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.qubit.network.Referral_Activity;
import com.qubit.network.Spin_Activity;

import prefs.PrefsHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class TypedParamsRequest extends StringRequest {
  /**
   * Sent as its decimal string, for example 25 becomes "25".
   */
  public final int value;
  public final int mode;
  public final AppCompatActivity activity;

  public TypedParamsRequest(
      AppCompatActivity activity,
      String url,
      Response.Listener<String> successListener,
      Response.ErrorListener errorListener,
      int value,
      int mode) {
    super(Request.Method.POST, url, successListener, errorListener);
    this.mode = mode;
    this.activity = activity;
    this.value = value;
  }

  /**
   * Prepares a key-value map of parameters based on the provided mode.
   *
   * <p>This method handles two different contexts:
   * <ul>
   *   <li><b>mode == 0:</b> Prepares referral-related POST data, including username and referral type.</li>
   *   <li><b>otherwise:</b> Prepares spin-related POST data, including user email, API key, and reward.</li>
   * </ul>
   *
   * @return A map of string key-value pairs to be used as POST parameters.
   */
  @Override
  public final Map<String, String> getParams() {
    switch (mode) {
      case 0:
        {
          Map<String, String> params = new HashMap<>();
          // Mode 0 needs a Referral_Activity and sends its stored username.
          params.put(
              "username", PrefsHelper.getUserString((Referral_Activity) activity, "u_username", ""));
          params.put("type", String.valueOf(value));
          Date currentTime = new Date(System.currentTimeMillis());
          // Uses Referral_Activity's static formatter, so that formatter's pattern decides the
          // time format.
          String formattedTime = Referral_Activity.dateFormat.format(currentTime);
          params.put("current_time", formattedTime);

          return params;
        }
      default:
        {
          Map<String, String> params = new HashMap<>();
          Spin_Activity spin_activity = (Spin_Activity) activity;
          // Unlike ProfileParamsRequest, this request sends the email as stored, without Base64
          // encoding.
          params.put("email", PrefsHelper.getUserString(spin_activity, "u_email", ""));
          params.put("apikey", PrefsHelper.getUserString(spin_activity, "u_apikey", ""));
          params.put("reward", String.valueOf(value));
          return params;
        }
    }
  }
}
