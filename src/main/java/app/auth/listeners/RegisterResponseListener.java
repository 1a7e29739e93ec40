/*
 * Reads the replies of the two registration requests and the token result. Reply action 1 handles
 * the registration reply; any other action, such as 3 from the email check, handles the
 * availability reply. Both branches close the activity's loading dialog first. A successful
 * registration writes the user's profile into user preferences and opens MainActivity. Every error
 * closes the dialog and shows the no-connection toast. onSuccess keeps a non-empty string token on
 * the activity.
 */
package app.auth.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.gms.tasks.OnSuccessListener;
import com.qubit.network.MainActivity;
import com.qubit.network.R;
import com.qubit.network.auth.Register_Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

/**
 * One class serves as the Volley reply handler, the Volley error handler and the Tasks success
 * listener; the action only matters to the Volley callbacks.
 */
public final class RegisterResponseListener implements OnSuccessListener, Response.Listener<String>, Response.ErrorListener {
    public final int action;
    public final Register_Activity activity;

    public RegisterResponseListener(Register_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String reply) {
        int action = this.action;
        Register_Activity activity = this.activity;
        switch (action) {
            case 1: {
                // Registration response
                String response = reply;
                activity.loadingDialog.cancel();
                try {
                    // If the body is not valid JSON, the stack trace is printed and no toast is
                    // shown; the dialog has already been closed.
                    JSONObject json = new JSONObject(response);
                    Log.d("Register Api", "response : " + response);
                    if (json.getBoolean("status")) {
                        int code = json.getInt("code");
                        if (code == 0) {
                            // The date uses Locale.ENGLISH with the pattern yyyy-MM-dd, so it is
                            // written with ASCII digits whatever the device locale is.
                            String insertedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                            Log.d("insertedDate", insertedDate);
                            // getString throws when "u_id" is missing, and the catch then runs
                            // before any preference is written.
                            PrefsHelper.putUserString(activity, "u_id", json.getString("u_id"));
                            PrefsHelper.putUserString(activity, "u_full_name", activity.fullName);
                            PrefsHelper.putUserString(activity, "u_email", activity.email);
                            PrefsHelper.putUserString(activity, "u_username", activity.username);
                            PrefsHelper.putUserString(activity, "u_referby", activity.referBy);
                            PrefsHelper.putUserString(activity, "u_redeem_coins", "0");
                            PrefsHelper.putUserString(activity, "u_mined_days", "0");
                            PrefsHelper.putUserString(activity, "u_email_verified", "false");
                            PrefsHelper.putUserString(activity, "u_status", "true");
                            PrefsHelper.putUserString(activity, "u_last_active", "");
                            PrefsHelper.putUserString(activity, "u_inserted_date", insertedDate);
                            // A new account starts with a balance of "10", zero redeem coins and
                            // zero mined days, and the update timestamps are empty.
                            PrefsHelper.putUserString(activity, "c_balance", "10");
                            PrefsHelper.putUserString(activity, "c_last_update", "");
                            PrefsHelper.putUserString(activity, "c_referral_last_update", "");
                            // If "u_apikey" is missing, the keys above are already saved, but
                            // isLogin is not set and MainActivity is not opened.
                            PrefsHelper.putUserString(activity, "u_apikey", json.getString("u_apikey"));
                            PrefsHelper.putUserString(activity, "isLogin", "true");
                            Toast.makeText(activity, R.string.registration_done, Toast.LENGTH_SHORT).show();
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        }
                        // These are separate ifs rather than else-if, but code holds a single
                        // value, so at most one branch runs before the return.
                        if (code == 3) {
                            activity.binding.emailInput.requestFocus();
                            activity.binding.emailInput.setError(activity.getString(R.string.invalid_email_format));
                        }
                        if (code == 5) {
                            activity.binding.usernameInput.requestFocus();
                            activity.binding.usernameInput.setError(activity.getString(R.string.username_already_exists));
                        }
                        // Codes 6 and 10 both mark the referral field.
                        if (code == 6 || code == 10) {
                            activity.binding.referralInput.requestFocus();
                            activity.binding.referralInput.setError(activity.getString(R.string.invalid_referral_code));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // Email availability check response
                String response = reply;
                activity.loadingDialog.cancel();
                try {
                    Log.d("Register Response ", "response : " + response);
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("status")) {
                        int code = json.getInt("code");
                        // Code 0 flags the email as already registered, and code 1 moves on to the
                        // second step. Any other code returns without any message.
                        if (code == 0) {
                            activity.binding.emailInput.setError(activity.getString(R.string.email_is_already_registered));
                            activity.binding.emailInput.requestFocus();
                        }
                        if (code == 1) {
                            activity.binding.firstStepLayout.setVisibility(View.GONE);
                            activity.binding.secondStepLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Every error, for either request, closes the loading dialog and shows the no-connection toast.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        int action = this.action;
        Register_Activity activity = this.activity;
        activity.loadingDialog.cancel();
        switch (action) {
            case 2:
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to String. An empty or null token leaves any earlier activity.token
        // in place.
        String token = (String) result;
        if (!TextUtils.isEmpty(token)) {
            activity.token = token;
        }
    }
}
