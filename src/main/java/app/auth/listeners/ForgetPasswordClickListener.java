/*
 * Runs the steps of the password-reset screen. The action fixed at construction picks the step: 0
 * returns to login, 1 checks the email and asks for an OTP, 2 checks the OTP and sends it for
 * verification, and any other value checks the two new-password fields and submits them. Each
 * request step stores its trimmed input on the activity, shows the activity's loading dialog and
 * queues an OtpRequest. Each request gets one ForgetPasswordResponseListener for replies and
 * another for errors. The verify and set-password requests also send activity.email, which only
 * action 1 sets, so the email step has to run first.
 */
package app.auth.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.qubit.network.R;
import com.qubit.network.auth.ForgetPassword_Activity;
import com.qubit.network.auth.Login_Activity;

import prefs.PrefsHelper;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick: 0, 1, 2, or any other value for the new-password step.
     */
    public final int action;
    public final ForgetPassword_Activity activity;

    public ForgetPasswordClickListener(ForgetPassword_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ForgetPassword_Activity activity = this.activity;
        switch (action) {
            case 0:
                Intent intent = new Intent(activity, Login_Activity.class);
                // Login becomes the only activity, and back cannot return to the reset flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                return;
            case 1:
                // The value is trimmed before the check, so an input of only spaces counts as
                // empty.
                activity.email = activity.binding.emailInput.getText().toString().trim();
                if (TextUtils.isEmpty(activity.email) || !Patterns.EMAIL_ADDRESS.matcher(activity.email).matches()) {
                    activity.binding.emailInput.requestFocus();
                    // The same emptiness test picks the message: an empty field gets enter_email,
                    // and text that fails the address pattern, such as "user@", gets
                    // invalid_email.
                    activity.binding.emailInput.setError(activity.getString(TextUtils.isEmpty(activity.email) ? R.string.enter_email : R.string.invalid_email));
                    return;
                }
                String email = activity.email;
                activity.loadingDialog.show();
                // Mode 2 makes OtpRequest send the email as its only parameter. Reply action 0
                // moves the screen to the OTP layout, and action 1 handles errors.
                activity.requestQueue.add(new OtpRequest(activity, "https://backend.example/" + PrefsHelper.getEndpoint(activity, "forget_password_get_otp"), new ForgetPasswordResponseListener(activity, 0), new ForgetPasswordResponseListener(activity, 1), email, 2));
                return;
            case 2:
                // Only emptiness is checked here; whether the OTP is correct is decided by the
                // server's reply.
                activity.otp = activity.binding.otpInput.getText().toString().trim();
                if (TextUtils.isEmpty(activity.otp)) {
                    activity.binding.otpInput.requestFocus();
                    activity.binding.otpInput.setError(activity.getString(R.string.enter_otp));
                    return;
                }
                String otp = activity.otp;
                activity.loadingDialog.show();
                // Mode 1 sends the stored email and the OTP unencoded. Reply action 4 falls to the
                // default branch of ForgetPasswordResponseListener.onResponse, which handles OTP
                // verification.
                activity.requestQueue.add(new OtpRequest(activity, "https://backend.example/" + PrefsHelper.getEndpoint(activity, "forget_password_verify_otp"), new ForgetPasswordResponseListener(activity, 4), new ForgetPasswordResponseListener(activity, 5), otp, 1));
                return;
            default:
                activity.newPassword = activity.binding.newPasswordInput.getText().toString().trim();
                activity.confirmPassword = activity.binding.confirmPasswordInput.getText().toString().trim();
                // The checks run in a fixed order, and the first one that fails sets its error and
                // stops. For example, "abc12345" and "abc1234" are both non-empty, and the confirm
                // field is only 7 characters, so it gets the length error rather than the mismatch
                // error.
                if (TextUtils.isEmpty(activity.newPassword)) {
                    activity.binding.newPasswordInput.requestFocus();
                    activity.binding.newPasswordInput.setError(activity.getString(R.string.enter_new_password));
                    return;
                } else if (TextUtils.isEmpty(activity.confirmPassword)) {
                    activity.binding.confirmPasswordInput.requestFocus();
                    activity.binding.confirmPasswordInput.setError(activity.getString(R.string.confirm_new_password));
                    return;
                } else if (activity.newPassword.length() < 8) {
                    activity.binding.newPasswordInput.requestFocus();
                    activity.binding.newPasswordInput.setError(activity.getString(R.string.password_should_be_grater_than_8));
                    return;
                } else if (activity.confirmPassword.length() < 8) {
                    activity.binding.confirmPasswordInput.requestFocus();
                    activity.binding.confirmPasswordInput.setError(activity.getString(R.string.password_should_be_grater_than_8));
                    return;
                } else if (!activity.newPassword.equals(activity.confirmPassword)) {
                    activity.binding.confirmPasswordInput.requestFocus();
                    activity.binding.confirmPasswordInput.setError(activity.getString(R.string.password_and_confirmpassword_not_matched));
                    return;
                } else {
                    String newPassword = activity.newPassword;
                    activity.loadingDialog.show();
                    // Mode 0 Base64-encodes both the stored email and the new password. Reply
                    // action 2 handles success, and action 3 handles errors.
                    activity.requestQueue.add(new OtpRequest(activity, "https://backend.example/" + PrefsHelper.getEndpoint(activity, "forget_password_set_new_password"), new ForgetPasswordResponseListener(activity, 2), new ForgetPasswordResponseListener(activity, 3), newPassword, 0));
                    return;
                }
        }
    }
}
