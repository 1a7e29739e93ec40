/*
 * Opens the mining streak screen. It shows a loading dialog, attaches a ReferralsAdapter in mode 1
 * to the list, and sends two requests, one for the streak data and one for the streak rank. A
 * notice dialog is shown at once on top of the loading dialog. ListResponseCallback is handed both
 * the loading dialog and the adapter.
 */
package com.qubit.network;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.RequestQueue;

import app.ads.DialogCancelListener;
import app.ads.StreakApiCallback;
import app.ads.StreakParamsRequest;
import app.callback.ListResponseCallback;
import app.rewards.ReferralsAdapter;
import databinding.ActivityStreakBinding;
import net.NetworkClient;
import prefs.PrefsHelper;

public class Streak_Activity extends AppCompatActivity {
    public ActivityStreakBinding binding;
    public RequestQueue requestQueue;
    public AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityStreakBinding(getLayoutInflater().inflate(R.layout.activity_streak, null));
        setContentView(binding.root);
        requestQueue = NetworkClient.getRequestQueue(this);

        View dialogView = getLayoutInflater().inflate(R.layout.custom_loading_dialog, null);
        loadingDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown before any request is queued, so it is up before a response can arrive.
        loadingDialog.show();

        binding.streakRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ReferralsAdapter adapter = new ReferralsAdapter(1);
        binding.streakRecyclerView.setAdapter(adapter);
        String url = "https://backend.example/" + PrefsHelper.getEndpoint(this, "mining_streak_data");
        // Streak data request: ListResponseCallback (code 9) is the success listener and
        // StreakApiCallback code 1 is the error listener. The trailing 1 is passed to
        // StreakParamsRequest.
        requestQueue.add(new StreakParamsRequest(this, url, new ListResponseCallback(this, loadingDialog, adapter, 9), new StreakApiCallback(this, 1), 1));
        String rankUrl = "https://backend.example/" + PrefsHelper.getEndpoint(this, "mining_streak_rank");
        // The rank request uses StreakApiCallback code 0 for both success and error. Volley runs
        // the two requests independently, so their responses may arrive in either order.
        requestQueue.add(new StreakParamsRequest(this, rankUrl, new StreakApiCallback(this, 0), new StreakApiCallback(this, 0), 0));

        View noticeView = getLayoutInflater().inflate(R.layout.streak_notice, null);
        AlertDialog noticeDialog = new AlertDialog.Builder(this).setView(noticeView).create();
        noticeView.findViewById(R.id.cancel_btn).setOnClickListener(new DialogCancelListener(noticeDialog, 6));
        noticeView.findViewById(R.id.continue_btn).setOnClickListener(new DialogCancelListener(noticeDialog, 7));
        noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The notice opens right after the loading dialog, so both are up while the requests run.
        // Its two buttons go to DialogCancelListener with codes 6 and 7.
        noticeDialog.show();
    }
}
