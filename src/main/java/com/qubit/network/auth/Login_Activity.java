/*
 * Login screen that sends its three buttons to LoginClickListener with codes 0 to 2. It also
 * provides scheduleDailyReminder, which arms the alarm that MiningNotificationAlarmReceiver
 * answers. The email and password fields are not set in onCreate.
 */
package com.qubit.network.auth;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;

import com.qubit.network.R;
import com.qubit.network.helper.MiningNotificationAlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.auth.listeners.LoginClickListener;
import databinding.ActivityLoginBinding;
import net.NetworkClient;

public class Login_Activity extends AppCompatActivity {
    /**
     * The fixed English locale keeps the pattern independent of the device's default locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public ActivityLoginBinding binding;
    public RequestQueue requestQueue;
    public String email;
    public String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityLoginBinding(getLayoutInflater().inflate(R.layout.activity_login, null));
        setContentView(binding.root);
        requestQueue = NetworkClient.getRequestQueue(this);
        binding.registerButton.setOnClickListener(new LoginClickListener(this, 0));
        binding.loginButton.setOnClickListener(new LoginClickListener(this, 1));
        binding.forgotPasswordButton.setOnClickListener(new LoginClickListener(this, 2));
    }

    /**
     * Sets the mining reminder alarm at the given time (milliseconds since the epoch).
     */
    public final void scheduleDailyReminder(long time) {
        Intent intent = new Intent(this, MiningNotificationAlarmReceiver.class);
        // Request code 0 with the same Intent yields the same PendingIntent each time, so a new
        // call replaces any reminder already set. FLAG_IMMUTABLE is required for PendingIntents
        // from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // From Android 12 (S), exact alarms need permission. Without it the inexact set is used,
        // which the system may deliver late. RTC_WAKEUP takes wall-clock time, so
        // System.currentTimeMillis() + 86_400_000 fires a day later and wakes the device.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }
}
