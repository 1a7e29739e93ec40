/*
 * Start-up screen that applies the saved language and then runs a chain of backend requests. The
 * chain fetches the API list, then the application settings, and then either the user's data or
 * opens the login options screen. Each request reports to SplashApiCallback with its own code.
 * onApplicationApisLoaded and onSettingsChecked are the later steps of the chain, and each builds
 * its URL from an endpoint name resolved by PrefsHelper.getEndpoint.
 */
package com.qubit.network;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import com.qubit.network.auth.LoginOptions_Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ads.ProfileParamsRequest;
import app.ads.SplashApiCallback;
import databinding.ActivitySplashBinding;
import net.NetworkClient;
import prefs.PrefsHelper;

public class Splash_Activity extends AppCompatActivity {
    /**
     * The fixed English locale keeps this pattern unaffected by the Locale.setDefault call in
     * onCreate.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public ActivitySplashBinding binding;
    public RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language picked in the language dialog (app_lang) is applied on the next start.
        Locale locale = new Locale(PrefsHelper.getUserString(this, "app_lang", "en"));
        // Both the default locale and the resources configuration change, so later string lookups
        // and locale-dependent formatting use the saved language; with no saved value, "en" is
        // used.
        Locale.setDefault(locale);
        Configuration conf = new Configuration();
        conf.locale = locale;
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        binding = new ActivitySplashBinding(getLayoutInflater().inflate(R.layout.activity_splash, null));
        setContentView(binding.root);
        requestQueue = NetworkClient.getRequestQueue(this);
        // First request of the chain. In Volley's StringRequest the first callback is the success
        // listener and the second the error listener, here codes 0 and 1.
        requestQueue.add(new StringRequest(Request.Method.GET, "https://backend.example/application_apis", new SplashApiCallback(this, 0), new SplashApiCallback(this, 1)));
    }

    public final void onApplicationApisLoaded() {
        requestQueue.add(new StringRequest(Request.Method.GET, "https://backend.example/" + PrefsHelper.getEndpoint(this, "application_settings"), new SplashApiCallback(this, 2), new SplashApiCallback(this, 3)));
    }

    public final void onSettingsChecked() {
        if (Boolean.parseBoolean(PrefsHelper.getUserString(this, "isLogin", "false"))) {
            // A logged-in user's data is fetched with ProfileParamsRequest, with codes 4 and 5 for
            // success and error.
            requestQueue.add(new ProfileParamsRequest(this, "https://backend.example/" + PrefsHelper.getEndpoint(this, "user_get_user_data"), new SplashApiCallback(this, 4), new SplashApiCallback(this, 5), 5));
        } else {
            startActivity(new Intent(this, LoginOptions_Activity.class));
            // finish removes the splash from the back stack, so going back from login options does
            // not return here.
            finish();
        }
    }
}
