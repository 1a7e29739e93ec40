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

/**
 * action 0 validates step one and checks the email, 1 validates step two and registers, 2 runs the
 * captcha, 3 opens login, and any other value opens the policy link.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final Register_Activity activity;

    public RegisterClickListener(Register_Activity register_Activity, int i) {
        this.action = i;
        this.activity = register_Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Register_Activity register_Activity = this.activity;
        switch (i) {
            case 0:
                register_Activity.fullName = register_Activity.binding.fullNameInput.getText().toString().trim();
                register_Activity.email = register_Activity.binding.emailInput.getText().toString().trim();
                register_Activity.password = register_Activity.binding.passwordInput.getText().toString().trim();
                register_Activity.confirmPassword = register_Activity.binding.confirmPasswordInput.getText().toString().trim();
                register_Activity.termsAccepted = register_Activity.binding.termsCheckBox.isChecked();
                // The checks run in order: any empty field, a password under 8 characters after
                // the trim, a mismatch, the email format, then the terms. Only the first failure
                // is reported.
                if (TextUtils.isEmpty(register_Activity.fullName) || TextUtils.isEmpty(register_Activity.email) || TextUtils.isEmpty(register_Activity.password) || TextUtils.isEmpty(register_Activity.confirmPassword)) {
                    Toast.makeText(register_Activity, R.string.fill_all_the_fields, Toast.LENGTH_SHORT).show();
                    return;
                } else if (register_Activity.password.length() < 8) {
                    register_Activity.binding.passwordInput.requestFocus();
                    register_Activity.binding.passwordInput.setError(register_Activity.getString(R.string.password_length_should_not_be_less_than_8_char));
                    return;
                } else if (!register_Activity.password.equals(register_Activity.confirmPassword)) {
                    register_Activity.binding.confirmPasswordInput.requestFocus();
                    register_Activity.binding.confirmPasswordInput.setError(register_Activity.getString(R.string.confirm_password_is_not_matched_with_password));
                    return;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(register_Activity.email).matches()) {
                    register_Activity.binding.emailInput.requestFocus();
                    register_Activity.binding.emailInput.setError(register_Activity.getString(R.string.invalid_email_format));
                    return;
                } else if (!register_Activity.termsAccepted) {
                    register_Activity.binding.termsText.setText(register_Activity.getString(R.string.please_check_here_to_proceed_next));
                    register_Activity.binding.termsText.setTextColor(Color.RED);
                    return;
                } else {
                    register_Activity.loadingDialog.show();
                    // The trimmed email is appended to the endpoint as is.
                    String url = "https://backend.example/" + PrefsHelper.getEndpoint(register_Activity, "register_check_email") + register_Activity.binding.emailInput.getText().toString().trim();
                    Log.d("register url", "" + url);
                    // Action 3 reaches the availability branch of RegisterResponseListener.a, and
                    // 4 reaches its error handler.
                    register_Activity.requestQueue.add(new StringRequest(Request.Method.GET, url, new RegisterResponseListener(register_Activity, 3), new RegisterResponseListener(register_Activity, 4)));
                    return;
                }
            case 1:
                // When captchaRequired is set, the same username rules apply, and captchaVerified
                // must also be true before registerUser is called.
                if (register_Activity.captchaRequired) {
                    register_Activity.username = register_Activity.binding.usernameInput.getText().toString().trim();
                    register_Activity.referBy = register_Activity.binding.referralInput.getText().toString().trim();
                    if (TextUtils.isEmpty(register_Activity.username)) {
                        register_Activity.binding.usernameInput.requestFocus();
                        register_Activity.binding.usernameInput.setError(register_Activity.getString(R.string.enter_username));
                        return;
                    } else if (register_Activity.username.length() > 8 || register_Activity.username.length() < 3) {
                        register_Activity.binding.usernameInput.requestFocus();
                        register_Activity.binding.usernameInput.setError(register_Activity.getString(R.string.should_be_grater_than_3_less_than_8));
                        return;
                    } else if (register_Activity.captchaVerified) {
                        register_Activity.registerUser();
                        return;
                    } else {
                        // The box is unchecked so the user has to tick it again before continuing.
                        register_Activity.binding.captchaCheckBox.requestFocus();
                        register_Activity.binding.captchaCheckBox.setChecked(false);
                        register_Activity.binding.captchaText.setTextColor(register_Activity.getColor(R.color.red));
                        Toast.makeText(register_Activity, R.string.check_to_continue, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    register_Activity.username = register_Activity.binding.usernameInput.getText().toString().trim();
                    register_Activity.referBy = register_Activity.binding.referralInput.getText().toString().trim();
                    if (TextUtils.isEmpty(register_Activity.username)) {
                        register_Activity.binding.usernameInput.requestFocus();
                        register_Activity.binding.usernameInput.setError(register_Activity.getString(R.string.enter_username));
                        return;
                    } else if (register_Activity.username.length() > 8 || register_Activity.username.length() < 3) {
                        register_Activity.binding.usernameInput.requestFocus();
                        register_Activity.binding.usernameInput.setError(register_Activity.getString(R.string.should_be_grater_than_3_less_than_8));
                        return;
                    } else {
                        register_Activity.registerUser();
                        return;
                    }
                }
            case 2:
                // Only a ticked box starts reCAPTCHA, and the result goes to
                // RecaptchaResultCallback. captchaVerified is not set on this path.
                if (register_Activity.binding.captchaCheckBox.isChecked()) {
                    SafetyNet.SafetyNetApi.verifyWithRecaptcha(register_Activity.apiClient, register_Activity.siteKey).setResultCallback(new RecaptchaResultCallback(register_Activity));
                    return;
                }
                register_Activity.binding.captchaCheckBox.requestFocus();
                register_Activity.binding.captchaCheckBox.setChecked(false);
                register_Activity.binding.captchaText.setTextColor(register_Activity.getColor(R.color.red));
                Toast.makeText(register_Activity, "Captcha Not Verified!", Toast.LENGTH_SHORT).show();
                // Unticking clears an earlier verification, so registration with captchaRequired
                // set is blocked again.
                register_Activity.captchaVerified = false;
                return;
            case 3:
                Intent intent = new Intent(register_Activity, Login_Activity.class);
                // NEW_TASK | CLEAR_TOP, the same flags the login screen uses to open registration.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                register_Activity.startActivity(intent);
                return;
            default:
                // The link comes from the config value policy_link and opens in whatever app
                // handles ACTION_VIEW for it.
                register_Activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getConfigValue(register_Activity, "policy_link", ""))));
                return;
        }
    }
}
