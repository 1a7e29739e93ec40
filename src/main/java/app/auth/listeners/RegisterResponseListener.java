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
 * action 1 handles the registration reply and any other value handles the email-availability
 * reply. onSuccess receives the token string.
 */
public final class RegisterResponseListener implements OnSuccessListener, Response.Listener<String>, Response.ErrorListener {
    public final int action;
    public final Register_Activity activity;

    public RegisterResponseListener(Register_Activity register_Activity, int i) {
        this.action = i;
        this.activity = register_Activity;
    }

    @Override
    public final void onResponse(String obj) {
        int i = this.action;
        Register_Activity register_Activity = this.activity;
        switch (i) {
            // The saved name, email, username and referrer come from activity fields captured at
            // click time, not re-read from the inputs.
            case 1: {
                // Registration response
                String response = obj;
                register_Activity.loadingDialog.cancel();
                try {
                    JSONObject json = new JSONObject(response);
                    Log.d("Register Api", "response : " + response);
                    if (json.getBoolean("status")) {
                        int code = json.getInt("code");
                        if (code == 0) {
                            // Locale.ENGLISH keeps the yyyy-MM-dd digits ASCII whatever the device
                            // locale.
                            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                            Log.d("insertedDate", format);
                            // getString throws JSONException if u_id or u_apikey is absent.
                            // isLogin is written last, so a failure partway leaves isLogin unset
                            // while earlier keys are already saved.
                            PrefsHelper.savePreference(register_Activity, "u_id", json.getString("u_id"));
                            PrefsHelper.savePreference(register_Activity, "u_full_name", register_Activity.fullName);
                            PrefsHelper.savePreference(register_Activity, "u_email", register_Activity.email);
                            PrefsHelper.savePreference(register_Activity, "u_username", register_Activity.username);
                            PrefsHelper.savePreference(register_Activity, "u_referby", register_Activity.referBy);
                            // These are local defaults for a new account: the balance starts at
                            // "10" and the counters at "0".
                            PrefsHelper.savePreference(register_Activity, "u_redeem_coins", "0");
                            PrefsHelper.savePreference(register_Activity, "u_mined_days", "0");
                            PrefsHelper.savePreference(register_Activity, "u_email_verified", "false");
                            PrefsHelper.savePreference(register_Activity, "u_status", "true");
                            PrefsHelper.savePreference(register_Activity, "u_last_active", "");
                            PrefsHelper.savePreference(register_Activity, "u_inserted_date", format);
                            PrefsHelper.savePreference(register_Activity, "c_balance", "10");
                            PrefsHelper.savePreference(register_Activity, "c_last_update", "");
                            PrefsHelper.savePreference(register_Activity, "c_referral_last_update", "");
                            PrefsHelper.savePreference(register_Activity, "u_apikey", json.getString("u_apikey"));
                            PrefsHelper.savePreference(register_Activity, "isLogin", "true");
                            Toast.makeText(register_Activity, R.string.registration_done, Toast.LENGTH_SHORT).show();
                            register_Activity.startActivity(new Intent(register_Activity, MainActivity.class));
                            register_Activity.finish();
                        }
                        // Codes are checked independently rather than with else. 3 flags the
                        // email, 5 the username, and 6 or 10 the referral code. Other non-zero
                        // codes change nothing on screen.
                        if (code == 3) {
                            register_Activity.binding.emailInput.requestFocus();
                            register_Activity.binding.emailInput.setError(register_Activity.getString(R.string.invalid_email_format));
                        }
                        if (code == 5) {
                            register_Activity.binding.usernameInput.requestFocus();
                            register_Activity.binding.usernameInput.setError(register_Activity.getString(R.string.username_already_exists));
                        }
                        if (code == 6 || code == 10) {
                            register_Activity.binding.referralInput.requestFocus();
                            register_Activity.binding.referralInput.setError(register_Activity.getString(R.string.invalid_referral_code));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(register_Activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // Email availability check response
                String response = obj;
                register_Activity.loadingDialog.cancel();
                try {
                    Log.d("Register Response ", "response : " + response);
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("status")) {
                        int code = json.getInt("code");
                        // Here 0 means the email is already registered, and 1 means the second
                        // step is shown.
                        if (code == 0) {
                            register_Activity.binding.emailInput.setError(register_Activity.getString(R.string.email_is_already_registered));
                            register_Activity.binding.emailInput.requestFocus();
                        }
                        if (code == 1) {
                            register_Activity.binding.firstStepLayout.setVisibility(View.GONE);
                            register_Activity.binding.secondStepLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    Toast.makeText(register_Activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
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
        int i = this.action;
        Register_Activity register_Activity = this.activity;
        register_Activity.loadingDialog.cancel();
        switch (i) {
            case 2:
                Toast.makeText(register_Activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(register_Activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        Register_Activity register_Activity = this.activity;
        // TextUtils.isEmpty is also true for null, so a null or empty token leaves the previous
        // one in place.
        if (!TextUtils.isEmpty(str)) {
            register_Activity.token = str;
        }
    }
}
