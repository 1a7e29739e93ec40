/*
 * Handles the login screen's clicks. Action 0 opens registration, 1 validates the email and
 * password and sends the login request, and any other value opens the password-reset screen. The
 * login request uses its own loading dialog, built on each click rather than kept on the activity.
 * That dialog is handed to both ResultCallback and ContextHandler together with the activity, and
 * the request is added to the activity's queue.
 */
package app.auth.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.qubit.network.R;
import com.qubit.network.auth.ForgetPassword_Activity;
import com.qubit.network.auth.Login_Activity;
import com.qubit.network.auth.Register_Activity;

import app.ads.ProfileParamsRequest;
import app.callback.ResultCallback;
import app.handlers.ContextHandler;
import prefs.PrefsHelper;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick: 0, 1, or any other value for the password-reset screen.
     */
    public final int action;
    public final Login_Activity activity;

    public LoginClickListener(Login_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Login_Activity activity = this.activity;
        switch (action) {
            case 0:
                Intent intent = new Intent(activity, Register_Activity.class);
                // An existing registration activity in the task is brought forward and any
                // activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            case 1:
                activity.email = activity.binding.emailInput.getText().toString().trim();
                activity.password = activity.binding.passwordInput.getText().toString().trim();
                // Both fields are checked before the email format. Either one empty gives a single
                // toast rather than a field error, and input of only spaces counts as empty
                // because it was trimmed.
                if (TextUtils.isEmpty(activity.email) || TextUtils.isEmpty(activity.password)) {
                    Toast.makeText(activity, R.string.fill_all_the_fields, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(activity.email).matches()) {
                    activity.binding.emailInput.requestFocus();
                    activity.binding.emailInput.setError(activity.getString(R.string.invalid_email));
                    return;
                } else {
                    // A new dialog view is inflated on every valid login click, with no parent
                    // view.
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_loading_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog is not cancelable, so back cannot dismiss it while the login
                    // request is pending. It is handed to ResultCallback and ContextHandler.
                    dialog.setCancelable(false);
                    dialog.show();
                    // The URL is the backend base address followed by the endpoint stored under
                    // "user_login". The request goes onto the activity's shared request queue.
                    ProfileParamsRequest profileParamsRequest = new ProfileParamsRequest(activity, "https://backend.example/" + PrefsHelper.getEndpoint(activity, "user_login"), new ResultCallback(19, activity, dialog), new ContextHandler(activity, 18, dialog), 6);
                    activity.requestQueue.add(profileParamsRequest);
                    return;
                }
            default:
                Intent forgetPasswordIntent = new Intent(activity, ForgetPassword_Activity.class);
                // CLEAR_TASK removes the login screen. The reset screen's back-to-login action
                // starts a new login activity instead of returning to this one.
                forgetPasswordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(forgetPasswordIntent);
                return;
        }
    }
}
