/*
 * Shows the user's app notifications: a loading dialog appears, then a POST carrying the user id
 * is queued. ResultCallback kind 14 takes the dialog and adapter on success, and kind 15 takes
 * this activity and the dialog on error.
 */
package com.qubit.network;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.callback.ResultCallback;
import app.rewards.NotificationsAdapter;
import app.util.MapUtils;
import databinding.ActivityNotificationBinding;
import net.NetworkClient;
import prefs.PrefsHelper;

public class Notification_Activity extends AppCompatActivity {
    public ActivityNotificationBinding binding;
    public RequestQueue requestQueue;
    public AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityNotificationBinding(getLayoutInflater().inflate(R.layout.activity_notification, null));
        setContentView(binding.root);
        requestQueue = NetworkClient.getRequestQueue(this);

        View dialogView = getLayoutInflater().inflate(R.layout.custom_loading_dialog, null);
        loadingDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before the request is queued, so it is already up when either
        // callback runs.
        loadingDialog.show();

        binding.notificationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached empty, so the list exists before any data arrives.
        NotificationsAdapter adapter = new NotificationsAdapter(0);
        binding.notificationRecyclerView.setAdapter(adapter);
        String url = "https://backend.example/" + PrefsHelper.getEndpoint(this, "app_notifications");
        requestQueue.add(new StringRequest(Request.Method.POST, url, new ResultCallback(14, loadingDialog, adapter), new ResultCallback(15, this, loadingDialog)) {
            @Override
            public Map<String, String> getParams() {
                // Volley reads this when it builds the body, so the u_id sent is the one stored at
                // send time, not the one stored when the request was created. The map holds only
                // this entry.
                return MapUtils.mapOf("u_id", PrefsHelper.getUserString(Notification_Activity.this, "u_id", ""));
            }
        });
    }
}
