/*
 * Two-step registration screen. onCreate reads the captcha settings, builds a GoogleApiClient with
 * the SafetyNet API, starts fetching the FCM token, and sends five controls to
 * RegisterClickListener with codes 0 to 4. registerUser shows the loading dialog and sends the
 * registration request, whose outcome goes to RegisterResponseListener. The entered values and the
 * token are public fields that onCreate leaves unset.
 */
package com.qubit.network.auth;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.firebase.messaging.FirebaseMessaging;
import com.qubit.network.R;

import app.ads.ProfileParamsRequest;
import app.auth.listeners.RegisterClickListener;
import app.auth.listeners.RegisterResponseListener;
import app.callback.LoggingCallback;
import databinding.ActivityRegisterBinding;
import net.NetworkClient;
import prefs.PrefsHelper;

public class Register_Activity extends AppCompatActivity {
    public ActivityRegisterBinding binding;
    public RequestQueue requestQueue;
    public AlertDialog loadingDialog;
    public GoogleApiClient apiClient;
    /**
     * captchaVerified and termsAccepted start out false.
     */
    public boolean captchaRequired;
    public boolean captchaVerified;
    public String siteKey;
    public boolean termsAccepted;
    public String fullName;
    public String email;
    public String password;
    public String confirmPassword;
    public String username;
    public String referBy;
    public String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityRegisterBinding(getLayoutInflater().inflate(R.layout.activity_register, null));
        setContentView(binding.root);
        requestQueue = NetworkClient.getRequestQueue(this);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_loading_dialog, null);
        loadingDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        captchaRequired = Boolean.parseBoolean(PrefsHelper.getSettingString(this, "captcha_status", "false"));
        siteKey = PrefsHelper.getSettingString(this, "captcha_site_key", "");
        // The client is only built here, not connected.
        apiClient = new GoogleApiClient.Builder(this).addApi(SafetyNet.API).build();
        // Unless captcha_status is true, both the captcha check box and its label are hidden.
        binding.captchaCheckBox.setVisibility(captchaRequired ? View.VISIBLE : View.GONE);
        // Copies the visibility set on the line above, so the box and its label match after
        // onCreate.
        binding.captchaText.setVisibility(binding.captchaCheckBox.getVisibility());
        // The token fetch runs asynchronously, so onCreate does not wait for it. Success goes to
        // RegisterResponseListener code 0, and both failure and cancellation go to LoggingCallback
        // 20.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new RegisterResponseListener(this, 0))
                .addOnFailureListener(new LoggingCallback(20)).addOnCanceledListener(new LoggingCallback(20));
        binding.nextButton.setOnClickListener(new RegisterClickListener(this, 0));
        binding.registerButton.setOnClickListener(new RegisterClickListener(this, 1));
        binding.captchaCheckBox.setOnClickListener(new RegisterClickListener(this, 2));
        binding.loginButton.setOnClickListener(new RegisterClickListener(this, 3));
        binding.termsText.setOnClickListener(new RegisterClickListener(this, 4));
    }

    public final void registerUser() {
        // Shown before queueing, so it is up during the request. Success and error go to
        // RegisterResponseListener codes 1 and 2, and 7 is passed to ProfileParamsRequest.
        loadingDialog.show();
        requestQueue.add(new ProfileParamsRequest(this, "https://backend.example/" + PrefsHelper.getEndpoint(this, "user_register"), new RegisterResponseListener(this, 1), new RegisterResponseListener(this, 2), 7));
    }
}
