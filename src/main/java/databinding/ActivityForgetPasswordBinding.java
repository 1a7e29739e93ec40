/*
 * View holder for the password reset layout. The constructor looks up every control once with
 * findViewById so the activity can reach each one as a field. The three LinearLayout fields are
 * the email, code and new-password sections, and each section has its own input and button.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qubit.network.R;

public final class ActivityForgetPasswordBinding {
    public final View root;
    public final LinearLayout emailLayout;
    public final EditText emailInput;
    public final Button getOtpButton;
    public final LinearLayout otpLayout;
    public final EditText otpInput;
    public final Button verifyOtpButton;
    public final LinearLayout newPasswordLayout;
    public final EditText newPasswordInput;
    public final EditText confirmPasswordInput;
    public final Button submitButton;
    public final Button loginButton;

    /**
     * findViewById returns null for an id missing from the layout, so a field can be null if the
     * view was inflated from another layout.
     */
    public ActivityForgetPasswordBinding(View root) {
        this.root = root;
        emailLayout = root.findViewById(R.id.email_layout);
        emailInput = root.findViewById(R.id.email_input);
        getOtpButton = root.findViewById(R.id.get_otp_button);
        otpLayout = root.findViewById(R.id.otp_layout);
        otpInput = root.findViewById(R.id.otp_input);
        verifyOtpButton = root.findViewById(R.id.verify_otp_button);
        newPasswordLayout = root.findViewById(R.id.new_password_layout);
        newPasswordInput = root.findViewById(R.id.new_password_input);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        submitButton = root.findViewById(R.id.submit_button);
        loginButton = root.findViewById(R.id.login_button);
    }
}
