/*
 * Entry screen for logged-out users, which Splash_Activity opens when isLogin is not true. It
 * sends its login, register and language buttons to LoginOptionsClickListener with codes 0, 1 and
 * 2.
 */
package com.qubit.network.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qubit.network.R;

import app.auth.listeners.LoginOptionsClickListener;
import databinding.ActivityLoginOptionsBinding;

public class LoginOptions_Activity extends AppCompatActivity {
    public ActivityLoginOptionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityLoginOptionsBinding(getLayoutInflater().inflate(R.layout.activity_login_options, null));
        setContentView(binding.root);
        binding.loginButton.setOnClickListener(new LoginOptionsClickListener(this, 0));
        binding.registerButton.setOnClickListener(new LoginOptionsClickListener(this, 1));
        binding.languageButton.setOnClickListener(new LoginOptionsClickListener(this, 2));
    }
}
