package app.auth.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.qubit.network.R;
import com.qubit.network.auth.ForgetPassword_Activity;
import com.qubit.network.auth.Login_Activity;
import com.qubit.network.auth.Register_Activity;

import app.ads.ProfileParamsRequest;
import app.callback.ResultCallback;
import app.handlers.ContextHandler;
import prefs.PrefsHelper;

/**
 * action 0 opens registration, 1 signs in, and any other value opens password reset.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final Login_Activity activity;

    public LoginClickListener(Login_Activity login_Activity, int i) {
        this.action = i;
        this.activity = login_Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Login_Activity login_Activity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(login_Activity, Register_Activity.class);
                // An existing registration activity in the task is brought forward and any
                // activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                login_Activity.startActivity(intent);
                return;
            case 1:
                login_Activity.email = ((EditText) login_Activity.binding.emailInput).getText().toString().trim();
                login_Activity.password = ((EditText) login_Activity.binding.passwordInput).getText().toString().trim();
                // A missing field gets a single toast. Only a filled-in but malformed email gets a
                // field error.
                if (TextUtils.isEmpty(login_Activity.email) || TextUtils.isEmpty(login_Activity.password)) {
                    Toast.makeText(login_Activity, R.string.fill_all_the_fields, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(login_Activity.email).matches()) {
                    ((EditText) login_Activity.binding.emailInput).requestFocus();
                    ((EditText) login_Activity.binding.emailInput).setError(login_Activity.getString(R.string.invalid_email));
                    return;
                } else {
                    View dialogView = LayoutInflater.from(login_Activity).inflate(R.layout.custom_loading_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(login_Activity);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog is not cancelable, so back cannot dismiss it while the login
                    // request is pending. It is handed to ResultCallback and ContextHandler.
                    dialog.setCancelable(false);
                    dialog.show();
                    ProfileParamsRequest profileParamsRequest = new ProfileParamsRequest(login_Activity, "https://backend.example/" + PrefsHelper.getEndpoint(login_Activity, "user_login"), new ResultCallback(19, login_Activity, dialog), new ContextHandler(login_Activity, 18, dialog), 6);
                    login_Activity.requestQueue.add(profileParamsRequest);
                    return;
                }
            default:
                Intent forgetPasswordIntent = new Intent(login_Activity, ForgetPassword_Activity.class);
                // NEW_TASK | CLEAR_TASK: the reset screen replaces the whole task, so there is no
                // login screen left to go back to.
                forgetPasswordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                login_Activity.startActivity(forgetPasswordIntent);
                return;
        }
    }
}
