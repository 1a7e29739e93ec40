/*
 * Handles the replies for the mining home screen and writes the results into PrefsHelper user data
 * and the fragment's binding. The sync path copies every field of data into user storage and then
 * recomputes speed and referral counts. The time path compares device time with server time and
 * either calls activateMining or shows a device-time dialog. The activation path stores the new
 * balance and timestamps, counts another mined day, unlocks the home containers and schedules the
 * mining notification. Error handling relies on fragment.loadingDialog having been set by the code
 * that queued the request.
 */
package app.mining.ui;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.qubit.network.R;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.DialogCancelListener;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import prefs.PrefsHelper;

/**
 * Success handling depends on requestType: 0 is the user data sync, 1 the server time check, and
 * anything else the mining activation result. On error, every type shows a toast and cancels
 * fragment.loadingDialog.
 */
public final class MiningResponseListener implements Response.Listener<String>, Response.ErrorListener {
  public final int requestType;
  public final MiningHomeFragment fragment;

  @Override
  public final void onResponse(String response) {
    MiningHomeFragment fragment = this.fragment;
    switch (requestType) {
      case 0:

        try {
          JSONObject json = new JSONObject(response);

          Log.d("user_data_sync Api", "response : " + response);
          // Only status true with code 0 changes anything; other replies are logged and otherwise
          // ignored.
          boolean success = json.getBoolean("status");
          if (success) {
            int code = json.getInt("code");
            if (code == 0) {
              JSONObject data = json.getJSONObject("data");
              Iterator<String> keys = data.keys();
              // Every key under data is stored as a string, overwriting any earlier value with the
              // same key; an empty data object stores nothing.
              while (keys.hasNext()) {
                String key = keys.next();
                String value = data.getString(key);

                PrefsHelper.putUserString(fragment.getContext(), key, value);
                Log.d("user_data_sync", "Key : " + key + " Value :" + " " + value);
              }

              // Both counts are read back from storage after the copy, so they must be present and
              // numeric, either from this reply or from an earlier sync.
              int u_total_refer =
                      Integer.parseInt(PrefsHelper.getUserString(fragment.getContext(), "u_total_refer", ""));
              int u_active_refer =
                      Integer.parseInt(
                              PrefsHelper.getUserString(fragment.getContext(), "u_active_refer", ""));

              // Example: baseSpeed 1.0, boostSpeed 0.5 and 3 active referrals give 1.0 + 3 * 0.5 =
              // 2.5, shown as 2.50/h.
              fragment.speed = fragment.baseSpeed + (u_active_refer * fragment.boostSpeed);
              fragment.binding.miningSpeed.setText(String.format(Locale.ENGLISH, "%.2f/h", fragment.speed));
              fragment.binding.totalReferral.setText(String.valueOf(u_total_refer));
              // Inactive referrals are the difference of the two counts, so 10 total and 3 active
              // show 7.
              fragment.binding.inactiveReferrals.setText(String.valueOf(u_total_refer - u_active_refer));
              fragment.binding.activeReferrals.setText(String.valueOf(u_active_refer));
              Log.d("user_data_sync", "FINAL_SPEED " + fragment.speed);
            }
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case 1:

        try {
          Log.d("TimeFetcher", "doInBackground: " + response);
          JSONObject json = new JSONObject(response);
          // unixtime is read as a string and then parsed, so a missing field or a non-numeric
          // value lands in the catch below.
          long serverTime = Long.parseLong(json.getString("unixtime"));
          // Converted to seconds to match unixtime.
          long localTime = System.currentTimeMillis() / 1000L;
          Log.d("TimeFetcher", "doInBackground: => " + localTime + " : " + serverTime);

          // Skew of more than 300 seconds in either direction blocks activation and shows the
          // device time dialog in place of the loading dialog.
          if (Math.abs(localTime - serverTime) > 300) {
            Log.d("TimeFetcher", "Time Not matched!");
            fragment.loadingDialog.cancel();
            View layout_dialog =
                    LayoutInflater.from(fragment.getContext())
                            .inflate(R.layout.logout_custom_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setView(layout_dialog);
            builder.setCancelable(false);
            TextView title = (TextView) layout_dialog.findViewById(R.id.title);
            TextView message = (TextView) layout_dialog.findViewById(R.id.message);
            title.setText(R.string.invalid_device_time);
            message.setText(R.string.something_went_wrong_please_check_your_device_time);
            Button yes = (Button) layout_dialog.findViewById(R.id.yes);
            Button no = (Button) layout_dialog.findViewById(R.id.no);

            yes.setText(R.string.ok);
            no.setVisibility(View.GONE);
            AlertDialog alertDialog = builder.create();
            yes.setOnClickListener(new DialogCancelListener(alertDialog, 11));

            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
          } else {
            // Example: local 1000 against server 1250 differs by 250 and activates, while 1400
            // would differ by 400 and show the dialog.
            fragment.activateMining();
            Log.d("TimeFetcher", "Time matched!");
          }
        } catch (Exception e) {
          e.printStackTrace();
          // Any failure here, JSON or number parsing included, cancels the loading dialog and
          // shows a generic error toast.
          fragment.loadingDialog.cancel();
          Toast.makeText(fragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
        break;
      default:

        try {
          JSONObject json = new JSONObject(response);

          Log.d("mining active url", "response : " + response);
          // Cancelled before status is read, so the dialog closes for every reply that parses as
          // JSON.
          fragment.loadingDialog.cancel();
          boolean success = json.getBoolean("status");
          // If status is missing, the catch closes the dialog and re-enables the button instead.
          fragment.binding.miningButton.setClickable(true);
          if (success) {
            int code = json.getInt("code");
            if (code == 0) {

              // The reply must carry u_last_active, c_balance and c_last_update; a missing one
              // throws JSONException after the button has already been re-enabled.
              PrefsHelper.putUserString(
                      fragment.getContext(), "u_last_active", json.getString("u_last_active"));
              PrefsHelper.putUserString(
                      fragment.getContext(), "c_balance", json.getString("c_balance"));
              PrefsHelper.putUserString(
                      fragment.getContext(), "c_last_update", json.getString("c_last_update"));
              // u_mined_days must already hold an integer in storage. It is incremented locally
              // rather than taken from the reply, so 4 becomes 5.
              int u_mined_days =
                      Integer.parseInt(
                              PrefsHelper.getUserString(fragment.getContext(), "u_mined_days", ""));
              u_mined_days++;
              PrefsHelper.putUserString(
                      fragment.getContext(), "u_mined_days", String.valueOf(u_mined_days));
              fragment.binding.minedDays.setText(String.valueOf(u_mined_days) + " Days");
              fragment.loadStoredValues();
              // Hiding miningParent and making the four containers clickable unlocks the home
              // screen until MiningTimerTask shows miningParent again after expiry.
              fragment.binding.miningParent.setVisibility(View.GONE);
              fragment.binding.inviteContainer.setClickable(true);
              fragment.binding.mineMoreContainer.setClickable(true);
              fragment.binding.rateUsContainer.setClickable(true);
              fragment.binding.seeAllReferrals.setClickable(true);
              // On API 34 and up, the check is AlarmManager.canScheduleExactAlarms. On API 32 and
              // 33, it checks the SCHEDULE_EXACT_ALARM permission, where 0 is PERMISSION_GRANTED.
              // On 31 and lower, scheduling happens without a check. When a check fails, no
              // notification is scheduled.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AlarmManager alarmManager =
                        (AlarmManager)
                                fragment.getActivity().getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                  if (alarmManager.canScheduleExactAlarms()) {
                    fragment.scheduleMiningNotification();
                  }
                }
              } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(
                        fragment.getActivity(), "android.permission.SCHEDULE_EXACT_ALARM")
                        == 0) {
                  fragment.scheduleMiningNotification();
                }
              } else {
                fragment.scheduleMiningNotification();
              }
              Toast.makeText(fragment.getContext(), R.string.mining_active, Toast.LENGTH_SHORT).show();
            } else if (code == 9) {

              Toast.makeText(
                              fragment.getContext(),
                              R.string.already_active_please_restart_app,
                              Toast.LENGTH_SHORT)
                      .show();
            } else {
              Toast.makeText(fragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                      .show();
            }
          } else {
            Toast.makeText(fragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT)
                    .show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
          fragment.loadingDialog.cancel();
          fragment.binding.miningButton.setClickable(true);
        }
        break;
    }
  }

  @Override
  public final void onErrorResponse(VolleyError apiError) {
    MiningHomeFragment fragment = this.fragment;
    // Cancelled before any toast, so requests that reach this listener must set
    // fragment.loadingDialog first, as the click listener's cases 4 and 5 do.
    fragment.loadingDialog.cancel();
    switch (requestType) {
      case 2:
        Toast.makeText(fragment.getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT)
                .show();
        break;
      case 3:
        Toast.makeText(fragment.getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT)
                .show();
        break;
      default:
        Toast.makeText(fragment.getContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT)
                .show();
        break;
    }
  }

  /**
   * Click case 4 pairs types 1 and 2 on one request, and case 5 uses type 3 only as an error
   * listener.
   */
  public MiningResponseListener(MiningHomeFragment miningHomeFragment, int requestType) {
    this.requestType = requestType;
    this.fragment = miningHomeFragment;
  }
}
