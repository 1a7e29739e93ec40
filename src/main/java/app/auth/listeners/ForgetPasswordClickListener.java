package app.auth.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.qubit.network.R;
import com.qubit.network.auth.ForgetPassword_Activity;
import com.qubit.network.auth.Login_Activity;

import prefs.PrefsHelper;

/**
 * Click handler for the reset-password screen. action selects the button: 0 goes back to login, 1
 * requests an OTP, 2 verifies the OTP, and any other value submits the new password.
 */
public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ForgetPassword_Activity activity;

    public ForgetPasswordClickListener(ForgetPassword_Activity forgetPassword_Activity, int i) {
        this.action = i;
        this.activity = forgetPassword_Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ForgetPassword_Activity forgetPassword_Activity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(forgetPassword_Activity, Login_Activity.class);
                // Login becomes the only activity, and back cannot return to the reset flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                forgetPassword_Activity.startActivity(intent);
                return;
            case 1:
                // The email is stored on the activity, not just locally, because OtpRequest reads
                // activity.email for the later verify and set-password calls. The value entered
                // here is the one sent with them.
                forgetPassword_Activity.email = ((EditText) forgetPassword_Activity.binding.emailInput).getText().toString().trim();
                if (TextUtils.isEmpty(forgetPassword_Activity.email) || !Patterns.EMAIL_ADDRESS.matcher(forgetPassword_Activity.email).matches()) {
                    ((EditText) forgetPassword_Activity.binding.emailInput).requestFocus();
                    ((EditText) forgetPassword_Activity.binding.emailInput).setError(forgetPassword_Activity.getString(TextUtils.isEmpty(forgetPassword_Activity.email) ? R.string.enter_email : R.string.invalid_email));
                    return;
                }
                String email = forgetPassword_Activity.email;
                forgetPassword_Activity.loadingDialog.show();
                // Mode 2 posts only the email. Listener actions 0 and 1 handle success and error.
                forgetPassword_Activity.requestQueue.add(new OtpRequest(forgetPassword_Activity, "https://backend.example/" + PrefsHelper.getEndpoint(forgetPassword_Activity, "forget_password_get_otp"), new ForgetPasswordResponseListener(forgetPassword_Activity, 0), new ForgetPasswordResponseListener(forgetPassword_Activity, 1), email, 2));
                return;
            case 2:
                forgetPassword_Activity.otp = ((EditText) forgetPassword_Activity.binding.otpInput).getText().toString().trim();
                if (TextUtils.isEmpty(forgetPassword_Activity.otp)) {
                    ((EditText) forgetPassword_Activity.binding.otpInput).requestFocus();
                    ((EditText) forgetPassword_Activity.binding.otpInput).setError(forgetPassword_Activity.getString(R.string.enter_otp));
                    return;
                }
                String otp = forgetPassword_Activity.otp;
                forgetPassword_Activity.loadingDialog.show();
                // Mode 1 sends the email from step one plus this OTP as plain text. Actions 4 and
                // 5 handle the reply.
                forgetPassword_Activity.requestQueue.add(new OtpRequest(forgetPassword_Activity, "https://backend.example/" + PrefsHelper.getEndpoint(forgetPassword_Activity, "forget_password_verify_otp"), new ForgetPasswordResponseListener(forgetPassword_Activity, 4), new ForgetPasswordResponseListener(forgetPassword_Activity, 5), otp, 1));
                return;
            default:
                forgetPassword_Activity.newPassword = ((EditText) forgetPassword_Activity.binding.newPasswordInput).getText().toString().trim();
                forgetPassword_Activity.confirmPassword = ((EditText) forgetPassword_Activity.binding.confirmPasswordInput).getText().toString().trim();
                // The checks run in this order so the error lands on the first failing field:
                // empty new, empty confirm, short new, short confirm, mismatch. Length is measured
                // after the trim, so "  abcdefg  " counts as 7 and is rejected.
                if (TextUtils.isEmpty(forgetPassword_Activity.newPassword)) {
                    ((EditText) forgetPassword_Activity.binding.newPasswordInput).requestFocus();
                    ((EditText) forgetPassword_Activity.binding.newPasswordInput).setError(forgetPassword_Activity.getString(R.string.enter_new_password));
                    return;
                } else if (TextUtils.isEmpty(forgetPassword_Activity.confirmPassword)) {
                    ((EditText) forgetPassword_Activity.binding.confirmPasswordInput).requestFocus();
                    ((EditText) forgetPassword_Activity.binding.confirmPasswordInput).setError(forgetPassword_Activity.getString(R.string.confirm_new_password));
                    return;
                } else if (forgetPassword_Activity.newPassword.length() < 8) {
                    ((EditText) forgetPassword_Activity.binding.newPasswordInput).requestFocus();
                    ((EditText) forgetPassword_Activity.binding.newPasswordInput).setError(forgetPassword_Activity.getString(R.string.password_should_be_grater_than_8));
                    return;
                } else if (forgetPassword_Activity.confirmPassword.length() < 8) {
                    ((EditText) forgetPassword_Activity.binding.confirmPasswordInput).requestFocus();
                    ((EditText) forgetPassword_Activity.binding.confirmPasswordInput).setError(forgetPassword_Activity.getString(R.string.password_should_be_grater_than_8));
                    return;
                } else if (!forgetPassword_Activity.newPassword.equals(forgetPassword_Activity.confirmPassword)) {
                    ((EditText) forgetPassword_Activity.binding.confirmPasswordInput).requestFocus();
                    ((EditText) forgetPassword_Activity.binding.confirmPasswordInput).setError(forgetPassword_Activity.getString(R.string.password_and_confirmpassword_not_matched));
                    return;
                } else {
                    String newPassword = forgetPassword_Activity.newPassword;
                    forgetPassword_Activity.loadingDialog.show();
                    // Mode 0 Base64-encodes both the stored email and this password, with the
                    // password under the key "code". Actions 2 and 3 handle the reply.
                    forgetPassword_Activity.requestQueue.add(new OtpRequest(forgetPassword_Activity, "https://backend.example/" + PrefsHelper.getEndpoint(forgetPassword_Activity, "forget_password_set_new_password"), new ForgetPasswordResponseListener(forgetPassword_Activity, 2), new ForgetPasswordResponseListener(forgetPassword_Activity, 3), newPassword, 0));
                    return;
                }
        }
    }
}
