/*
 * View holder for the login layout; all five controls are looked up once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.qubit.network.R;

public final class ActivityLoginBinding {
    public final View root;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final Button loginButton;
    public final Button registerButton;
    public final Button forgotPasswordButton;

    /**
     * An id missing from the layout leaves its field null instead of failing here.
     */
    public ActivityLoginBinding(View root) {
        this.root = root;
        emailInput = root.findViewById(R.id.email_input);
        passwordInput = root.findViewById(R.id.password_input);
        loginButton = root.findViewById(R.id.login_button);
        registerButton = root.findViewById(R.id.register_button);
        forgotPasswordButton = root.findViewById(R.id.forgot_password_button);
    }
}
