/*
 * Builds a POST StringRequest whose form fields depend on a mode number and on the object passed
 * as source. Volley calls getParams while building the body, so preference reads and timestamps
 * reflect send time, not construction time. Each mode casts source to one expected type, and the
 * wrong type throws ClassCastException inside getParams. Modes 0 to 2 expect a SocialSyncTask, 3 a
 * MineMore_Activity, 4 a Referral_Activity, 5 a Splash_Activity, 6 a Login_Activity, 7 a
 * Register_Activity and 8 a PassbookFragment. Any other value expects a StreakRewardFragment.
 */
package app.ads;

import android.util.Base64;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.qubit.network.MineMore_Activity;
import com.qubit.network.Referral_Activity;
import com.qubit.network.Splash_Activity;
import com.qubit.network.auth.Login_Activity;
import com.qubit.network.auth.Register_Activity;

import app.mining.ui.PassbookFragment;
import app.mining.ui.StreakRewardFragment;

import prefs.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ProfileParamsRequest extends StringRequest {
  /**
   * Selects both the cast applied to source and the set of keys that getParams sends.
   */
  public final int mode;
  public final Object source;

  public ProfileParamsRequest(
      Object source,
      String url,
      Response.Listener<String> successListener,
      Response.ErrorListener errorListener,
      int mode) {
    super(Request.Method.POST, url, successListener, errorListener);
    this.mode = mode;
    this.source = source;
  }

  /**
   * Creates and returns a map containing form-data parameters for the given request mode.
   *
   * <p>Each case in the switch corresponds to a specific context, such as user authentication,
   * social profile sync, referral info, or notification setup. Values are fetched from {@link
   * PrefsHelper} or read from the fields of the source object passed via constructor.
   *
   * @return a {@link Map} of key-value pairs for {@code POST} data binding.
   */
  @Override
  public final Map<String, String> getParams() {
    // Every branch builds a new map. Preference-backed values fall back to the empty string, so
    // those keys are always present even when nothing is stored.
    switch (mode) {
      case 0:
        {
          Map<String, String> params = new HashMap<>();
          SocialSyncTask socialSyncTask = (SocialSyncTask) source;
          params.put("u_id", PrefsHelper.getUserString(socialSyncTask.activity, "u_id", ""));

          return params;
        }
      case 1:
        {
          Map<String, String> params = new HashMap<>();
          SocialSyncTask socialSyncTask = (SocialSyncTask) source;
          String u_email = PrefsHelper.getUserString(socialSyncTask.activity, "u_email", "");
          // The email is Base64 encoded with NO_WRAP so no line break enters the form value.
          // getBytes uses the platform default charset.
          String email = Base64.encodeToString(u_email.getBytes(), Base64.NO_WRAP);
          params.put("email", email);
          params.put("u_id", PrefsHelper.getUserString(socialSyncTask.activity, "u_id", ""));

          // Logs the raw stored email and id, read again from preferences.
          Log.d(
              "data",
              PrefsHelper.getUserString(socialSyncTask.activity, "u_email", "")
                  + " "
                  + PrefsHelper.getUserString(socialSyncTask.activity, "u_id", ""));

          return params;
        }
      case 2:
        {
          Map<String, String> params = new HashMap<>();
          SocialSyncTask socialSyncTask = (SocialSyncTask) source;
          // This mode uses the key uid instead of u_id and takes the token straight from the
          // activity field at send time.
          params.put("uid", PrefsHelper.getUserString(socialSyncTask.activity, "u_id", ""));
          params.put("token", socialSyncTask.activity.firebaseToken);

          return params;
        }
      case 3:
        {
          Map<String, String> params = new HashMap<>();
          // Needs a MineMore_Activity source and posts only the stored u_id.
          params.put("u_id", PrefsHelper.getUserString((MineMore_Activity) source, "u_id", ""));

          return params;
        }
      case 4:
        {
          // Creates a new formatter on each call. The English locale keeps ASCII digits on every
          // device, and the time zone is the device default.
          String timeStamp =
              new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
          Map<String, String> params = new HashMap<>();
          params.put(
              "username", PrefsHelper.getUserString((Referral_Activity) source, "u_username", ""));
          params.put("time", timeStamp);

          return params;
        }
      case 5:
        {
          Map<String, String> params = new HashMap<>();
          Splash_Activity splashActivity = (Splash_Activity) source;
          String u_email = PrefsHelper.getUserString(splashActivity, "u_email", "");
          String email = Base64.encodeToString(u_email.getBytes(), Base64.NO_WRAP);
          params.put("email", email);

          // The API key is sent as stored, without encoding, unlike the email beside it.
          params.put("apikey", PrefsHelper.getUserString(splashActivity, "u_apikey", ""));

          Date currentTime = new Date(System.currentTimeMillis());
          // Formats with the static formatter owned by Splash_Activity, so that formatter's
          // pattern decides this field.
          String currentTimeText = Splash_Activity.dateFormat.format(currentTime);
          params.put("current_time", currentTimeText);

          // Logs the encoded email, computed a second time from preferences.
          Log.d(
              "data",
              Base64.encodeToString(
                  PrefsHelper.getUserString(splashActivity, "u_email", "").getBytes(),
                  Base64.NO_WRAP));
          return params;
        }
      case 6:
        {
          Map<String, String> params = new HashMap<>();
          Login_Activity login_activity = (Login_Activity) source;
          // Reads the activity's email and password fields at send time. A null field throws
          // NullPointerException when Volley builds the body.
          String email = Base64.encodeToString(login_activity.email.getBytes(), Base64.NO_WRAP);
          params.put("email", email);
          String password =
              Base64.encodeToString(login_activity.password.getBytes(), Base64.NO_WRAP);
          params.put("password", password);
          Date currentTime = new Date(System.currentTimeMillis());
          String currentTimeText = Login_Activity.dateFormat.format(currentTime);
          params.put("current_time", currentTimeText);

          return params;
        }
      case 7:
        {
          Map<String, String> params = new HashMap<>();
          Register_Activity register_activity = (Register_Activity) source;
          String email =
              Base64.encodeToString(register_activity.email.getBytes(), Base64.NO_WRAP);
          params.put("email", email);
          String password =
              Base64.encodeToString(register_activity.password.getBytes(), Base64.NO_WRAP);
          params.put("password", password);
          // These values go in unencoded and may be null, which HashMap accepts.
          params.put("full_name", register_activity.fullName);
          params.put("username", register_activity.username);
          params.put("referby", register_activity.referBy);
          params.put("token", register_activity.token);
          return params;
        }
      case 8:
        {
          Map<String, String> params = new HashMap<>();
          PassbookFragment passbookFragment = (PassbookFragment) source;
          // Uses the key uid and reads preferences through the fragment's current context.
          params.put("uid", PrefsHelper.getUserString(passbookFragment.getContext(), "u_id", ""));
          return params;
        }
      // Handles any mode other than 0 to 8.
      default:
        {
          Map<String, String> params = new HashMap<>();
          StreakRewardFragment streakRewardFragment = (StreakRewardFragment) source;
          params.put(
              "u_id", PrefsHelper.getUserString(streakRewardFragment.getContext(), "u_id", ""));
          return params;
        }
    }
  }
}
