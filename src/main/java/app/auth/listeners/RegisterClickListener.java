/*
 * Runs the two-step registration screen. Action 0 validates the first-step fields and queues a GET
 * that asks the backend whether the email is free; RegisterResponseListener then shows the second
 * step. Action 1 validates the username and calls activity.registerUser(); when captchaRequired is
 * set, captchaVerified must also be true. Action 2 starts reCAPTCHA through SafetyNet when the
 * checkbox is checked. Action 3 returns to login, and any other action opens the policy link in a
 * viewer.
 */
package app.auth.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.safetynet.SafetyNet;
import com.qubit.network.R;
import com.qubit.network.auth.Login_Activity;
import com.qubit.network.auth.Register_Activity;

import prefs.PrefsHelper;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick: 0 to 3, or any other value for the policy link.
     */
    public final int action;
    public final Register_Activity activity;

    public RegisterClickListener(Register_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Register_Activity activity = this.activity;
        switch (action) {
            case 0:
                // All five values are kept on the activity; after registration succeeds,
                // RegisterResponseListener stores fullName and email in preferences.
                activity.fullName = activity.binding.fullNameInput.getText().toString().trim();
                activity.email = activity.binding.emailInput.getText().toString().trim();
                activity.password = activity.binding.passwordInput.getText().toString().trim();
                activity.confirmPassword = activity.binding.confirmPasswordInput.getText().toString().trim();
                activity.termsAccepted = activity.binding.termsCheckBox.isChecked();
                // The checks run in order: any empty field, then password length, then match, then
                // email format, then terms. For example, a 7-character password together with a
                // bad email shows only the length error.
                if (TextUtils.isEmpty(activity.fullName) || TextUtils.isEmpty(activity.email) || TextUtils.isEmpty(activity.password) || TextUtils.isEmpty(activity.confirmPassword)) {
                    Toast.makeText(activity, R.string.fill_all_the_fields, Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.password.length() < 8) {
                    activity.binding.passwordInput.requestFocus();
                    activity.binding.passwordInput.setError(activity.getString(R.string.password_length_should_not_be_less_than_8_char));
                    return;
                } else if (!activity.password.equals(activity.confirmPassword)) {
                    activity.binding.confirmPasswordInput.requestFocus();
                    activity.binding.confirmPasswordInput.setError(activity.getString(R.string.confirm_password_is_not_matched_with_password));
                    return;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(activity.email).matches()) {
                    activity.binding.emailInput.requestFocus();
                    activity.binding.emailInput.setError(activity.getString(R.string.invalid_email_format));
                    return;
                } else if (!activity.termsAccepted) {
                    // A terms failure rewrites the terms text in red, because a checkbox does not
                    // get a field error here.
                    activity.binding.termsText.setText(activity.getString(R.string.please_check_here_to_proceed_next));
                    activity.binding.termsText.setTextColor(Color.RED);
                    return;
                } else {
                    activity.loadingDialog.show();
                    // The trimmed email is read again from the field and appended directly after
                    // the endpoint path.
                    String url = "https://backend.example/" + PrefsHelper.getEndpoint(activity, "register_check_email") + activity.binding.emailInput.getText().toString().trim();
                    Log.d("register url", "" + url);
                    // Action 3 reaches the availability branch of RegisterResponseListener.onResponse, and
                    // 4 reaches its error handler.
                    activity.requestQueue.add(new StringRequest(Request.Method.GET, url, new RegisterResponseListener(activity, 3), new RegisterResponseListener(activity, 4)));
                    return;
                }
            case 1:
                // Both branches run the same username checks; they differ only in needing
                // captchaVerified before registerUser() is called.
                if (activity.captchaRequired) {
                    activity.username = activity.binding.usernameInput.getText().toString().trim();
                    activity.referBy = activity.binding.referralInput.getText().toString().trim();
                    if (TextUtils.isEmpty(activity.username)) {
                        activity.binding.usernameInput.requestFocus();
                        activity.binding.usernameInput.setError(activity.getString(R.string.enter_username));
                        return;
                    } else if (activity.username.length() > 8 || activity.username.length() < 3) {
                        activity.binding.usernameInput.requestFocus();
                        activity.binding.usernameInput.setError(activity.getString(R.string.should_be_grater_than_3_less_than_8));
                        return;
                    } else if (activity.captchaVerified) {
                        activity.registerUser();
                        return;
                    } else {
                        // The checkbox is unchecked and its text turned red, so the user has to
                        // run the captcha step again.
                        activity.binding.captchaCheckBox.requestFocus();
                        activity.binding.captchaCheckBox.setChecked(false);
                        activity.binding.captchaText.setTextColor(activity.getColor(R.color.red));
                        Toast.makeText(activity, R.string.check_to_continue, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    activity.username = activity.binding.usernameInput.getText().toString().trim();
                    activity.referBy = activity.binding.referralInput.getText().toString().trim();
                    if (TextUtils.isEmpty(activity.username)) {
                        activity.binding.usernameInput.requestFocus();
                        activity.binding.usernameInput.setError(activity.getString(R.string.enter_username));
                        return;
                    } else if (activity.username.length() > 8 || activity.username.length() < 3) {
                        activity.binding.usernameInput.requestFocus();
                        activity.binding.usernameInput.setError(activity.getString(R.string.should_be_grater_than_3_less_than_8));
                        return;
                    } else {
                        activity.registerUser();
                        return;
                    }
                }
            case 2:
                if (activity.binding.captchaCheckBox.isChecked()) {
                    // The check uses the activity's apiClient and siteKey, and
                    // RecaptchaResultCallback handles the result with the activity.
                    SafetyNet.SafetyNetApi.verifyWithRecaptcha(activity.apiClient, activity.siteKey).setResultCallback(new RecaptchaResultCallback(activity));
                    return;
                }
                // This runs when the box is unchecked at click time. Clearing captchaVerified
                // means an earlier success no longer lets action 1 register.
                activity.binding.captchaCheckBox.requestFocus();
                activity.binding.captchaCheckBox.setChecked(false);
                activity.binding.captchaText.setTextColor(activity.getColor(R.color.red));
                Toast.makeText(activity, "Captcha Not Verified!", Toast.LENGTH_SHORT).show();
                activity.captchaVerified = false;
                return;
            case 3:
                Intent intent = new Intent(activity, Login_Activity.class);
                // CLEAR_TOP brings an existing login activity forward and closes the activities
                // above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            default:
                activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getSettingString(activity, "policy_link", ""))));
                return;
        }
    }
}
