/*
 * View holder for the login options layout, with its three buttons resolved once from the root
 * view.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import com.qubit.network.R;

public final class ActivityLoginOptionsBinding {
    public final View root;
    public final Button loginButton;
    public final Button registerButton;
    public final Button languageButton;

    public ActivityLoginOptionsBinding(View root) {
        this.root = root;
        loginButton = root.findViewById(R.id.login_button);
        registerButton = root.findViewById(R.id.register_button);
        languageButton = root.findViewById(R.id.language_button);
    }
}
