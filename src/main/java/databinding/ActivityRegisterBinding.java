/*
 * View holder for the registration layout, which has a first-step section and a second-step
 * section. Register_Activity uses these fields to read the inputs and to attach listeners to the
 * buttons, the terms text and the captcha box.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qubit.network.R;

public final class ActivityRegisterBinding {
    public final View root;
    public final LinearLayout firstStepLayout;
    public final EditText fullNameInput;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final EditText confirmPasswordInput;
    public final CheckBox termsCheckBox;
    public final TextView termsText;
    public final Button nextButton;
    public final LinearLayout secondStepLayout;
    public final EditText usernameInput;
    public final EditText referralInput;
    /**
     * Register_Activity gives this box and captchaText the same visibility, based on
     * captcha_status.
     */
    public final CheckBox captchaCheckBox;
    public final TextView captchaText;
    public final Button registerButton;
    public final Button loginButton;

    /**
     * Each id is resolved once, and an id missing from the layout leaves its field null.
     */
    public ActivityRegisterBinding(View root) {
        this.root = root;
        firstStepLayout = root.findViewById(R.id.first_step_layout);
        fullNameInput = root.findViewById(R.id.full_name_input);
        emailInput = root.findViewById(R.id.email_input);
        passwordInput = root.findViewById(R.id.password_input);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        termsCheckBox = root.findViewById(R.id.terms_check_box);
        termsText = root.findViewById(R.id.terms_text);
        nextButton = root.findViewById(R.id.next_button);
        secondStepLayout = root.findViewById(R.id.second_step_layout);
        usernameInput = root.findViewById(R.id.username_input);
        referralInput = root.findViewById(R.id.referral_input);
        captchaCheckBox = root.findViewById(R.id.captcha_check_box);
        captchaText = root.findViewById(R.id.captcha_text);
        registerButton = root.findViewById(R.id.register_button);
        loginButton = root.findViewById(R.id.login_button);
    }
}
