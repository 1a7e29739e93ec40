/*
 * Password reset screen whose layout has an email section, a code section and a new-password
 * section. onCreate only wires the screen: it creates the request queue and a loading dialog and
 * sends four buttons to ForgetPasswordClickListener.
 */
package com.qubit.network.auth;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

import com.qubit.network.R;

import app.auth.listeners.ForgetPasswordClickListener;
import databinding.ActivityForgetPasswordBinding;
import net.NetworkClient;

public class ForgetPassword_Activity extends AppCompatActivity {
    public ActivityForgetPasswordBinding binding;
    public RequestQueue requestQueue;
    public AlertDialog loadingDialog;
    /**
     * onCreate sets none of these four values, so they stay null until other code assigns them.
     */
    public String email;
    public String otp;
    public String newPassword;
    public String confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityForgetPasswordBinding(getLayoutInflater().inflate(R.layout.activity_forget_password, null));
        setContentView(binding.root);
        requestQueue = NetworkClient.getRequestQueue(this);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_loading_dialog, null);
        loadingDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // The loading dialog is created here but not shown.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Codes 0 to 3 follow the order login, get code, verify code, submit.
        binding.loginButton.setOnClickListener(new ForgetPasswordClickListener(this, 0));
        binding.getOtpButton.setOnClickListener(new ForgetPasswordClickListener(this, 1));
        binding.verifyOtpButton.setOnClickListener(new ForgetPasswordClickListener(this, 2));
        binding.submitButton.setOnClickListener(new ForgetPasswordClickListener(this, 3));
    }
}
