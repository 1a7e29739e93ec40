/*
 * Receives the SafetyNet reCAPTCHA token result and reports it to Register_Activity only through
 * the shared captchaVerified flag, which later code on that activity can read. Only the status is
 * checked; the token itself is never read here.
 */
package app.auth.listeners;

import android.widget.Toast;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.qubit.network.R;
import com.qubit.network.auth.Register_Activity;

/**
 * Result of the reCAPTCHA check started from the captcha box. A success marks the captcha as
 * verified; a failure unticks the box the same way RegisterClickListener does.
 */
public final class RecaptchaResultCallback implements ResultCallback<SafetyNetApi.RecaptchaTokenResult> {
    public final Register_Activity activity;

    public RecaptchaResultCallback(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(SafetyNetApi.RecaptchaTokenResult result) {
        // Success returns early and leaves the checkbox and the text colour untouched.
        if (result.getStatus().isSuccess()) {
            activity.captchaVerified = true;
            return;
        }
        activity.binding.captchaCheckBox.setChecked(false);
        activity.binding.captchaText.setTextColor(activity.getColor(R.color.red));
        Toast.makeText(activity, "Captcha Not Verified!", Toast.LENGTH_SHORT).show();
        activity.captchaVerified = false;
    }
}
