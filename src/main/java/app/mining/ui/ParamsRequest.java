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

/**
 * POST request whose form parameters depend on requestType. 0 sends email; 1 sends email, apikey
 * and time; anything else sends referby and current_time.
 */
public final class ParamsRequest extends StringRequest {
  public final int requestType;
  public final MiningHomeFragment fragment;

  @Override
  public final Map getParams() {
    int requestType = this.requestType;
    Fragment fragment = this.fragment;
    switch (requestType) {
      case 0:
        HashMap hashMap = new HashMap();
        hashMap.put("email", PrefsHelper.getStoredString(fragment.getContext(), "u_email", ""));
        Log.d("data", PrefsHelper.getStoredString(fragment.getContext(), "u_email", ""));
        return hashMap;
      case 1:
        // Fixed English locale keeps the digits ASCII whatever the device locale is. The time zone
        // is the device default.
        String format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        Log.d("insertedDate", format);
        HashMap hashMap1 = new HashMap();
        hashMap1.put("email", PrefsHelper.getStoredString(fragment.getContext(), "u_email", ""));
        hashMap1.put("apikey", PrefsHelper.getStoredString(fragment.getContext(), "u_apikey", ""));
        hashMap1.put("time", format);
        return hashMap1;
      default:
        HashMap hashMap2 = new HashMap();
        hashMap2.put(
                "referby", PrefsHelper.getStoredString(fragment.getContext(), "u_username", ""));

        Date date = new Date();
        // Uses the fragment's shared dateFormat, unlike case 1, which builds its own pattern.
        hashMap2.put("current_time", MiningHomeFragment.formatter.format(date));
        Log.d("data", PrefsHelper.getStoredString(fragment.getContext(), "u_username", ""));
        return hashMap2;
    }
  }

  /**
   * i selects the parameter set returned by getParams.
   */
  public ParamsRequest(
          MiningHomeFragment miningHomeFragment,
          String str,
          Response.Listener<String> apiSuccessListener,
          Response.ErrorListener apiErrorListener,
          int i) {
    super(Request.Method.POST, str, apiSuccessListener, apiErrorListener);
    this.requestType = i;
    this.fragment = miningHomeFragment;
  }
}
