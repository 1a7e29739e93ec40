/*
 * Reads the Volley replies of the three password-reset requests. The action says which reply is
 * expected: 0 for the OTP request, 2 for the new password, and any other value for OTP
 * verification. Each branch closes the activity's loading dialog first, then parses the body as
 * JSON and needs "status" to be true and an integer "code". Depending on the code, it moves the
 * screen from the email layout to the OTP layout, from the OTP layout to the new-password layout,
 * or back to login. Every other outcome, including a body that is not valid JSON, ends in the
 * something_went_wrong toast.
 */
package app.auth.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.R;
import com.qubit.network.auth.ForgetPassword_Activity;
import com.qubit.network.auth.Login_Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both listener interfaces are implemented here, so the click listener builds one instance as the
 * reply handler and another, with a different action, as the error handler.
 */
public final class ForgetPasswordResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final int action;
    public final ForgetPassword_Activity activity;

    public ForgetPasswordResponseListener(ForgetPassword_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String reply) {
        int action = this.action;
        ForgetPassword_Activity activity = this.activity;
        switch (action) {
            case 0: {
                // OTP request response
                String response = reply;
                // The dialog is closed before parsing, so it does not stay on screen when the JSON
                // is bad.
                activity.loadingDialog.cancel();
                try {
                    Log.d("Forget_password Response", response);
                    JSONObject json = new JSONObject(response);
                    // getBoolean and getInt throw JSONException when the key is missing or of the
                    // wrong type. That ends in the catch below, which shows the generic toast.
                    if (json.getBoolean("status")) {
                        int code = json.getInt("code");
                        // Codes 0 and 5 both advance to the OTP step; any other code shows the
                        // toast and leaves the email layout in place.
                        if (code == 0 || code == 5) {
                            // The entered email stays in activity.email, and the later verify and
                            // set-password requests send it.
                            activity.binding.emailLayout.setVisibility(View.GONE);
                            activity.binding.otpLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 2: {
                // New password response
                String response = reply;
                activity.loadingDialog.cancel();
                try {
                    Log.d("forget_password_set_new_password Response", response);
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("status")) {
                        // Only code 0 counts as a completed reset. The long toast is shown before
                        // the task is cleared and login becomes the only activity.
                        if (json.getInt("code") == 0) {
                            Toast.makeText(activity, R.string.password_reset_successfully_login_to_continue, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(activity, Login_Activity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            return;
                        }
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // This branch is reached with action 4, the reply handler the OTP-verification click
            // creates.
            default: {
                // OTP verification response
                String response = reply;
                activity.loadingDialog.cancel();
                try {
                    Log.d("forget_password_verify_otp Response", response);
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("status")) {
                        int code = json.getInt("code");
                        // Code 0 moves on to the new-password layout. Code 1 marks the OTP field
                        // invalid and keeps the OTP layout, so the user can enter the code again.
                        // Any other code shows the generic toast.
                        if (code == 0) {
                            activity.binding.otpLayout.setVisibility(View.GONE);
                            activity.binding.newPasswordLayout.setVisibility(View.VISIBLE);
                            return;
                        } else if (code == 1) {
                            activity.binding.otpInput.requestFocus();
                            activity.binding.otpInput.setError(activity.getString(R.string.invalid_otp));
                            return;
                        } else {
                            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * Every error action closes the loading dialog and shows the same toast, so the action value
     * does not change the message.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        int action = this.action;
        ForgetPassword_Activity activity = this.activity;
        activity.loadingDialog.cancel();
        switch (action) {
            case 1:
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
