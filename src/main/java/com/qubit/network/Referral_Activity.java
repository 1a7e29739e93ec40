/*
 * Lists the user's referrals in two tabs and reloads from the server on each tab change. selectTab
 * shows the loading dialog and queues a request whose type is the tab number plus one. On reply,
 * it replaces the adapter's whole list with the parsed names and statuses, and ResultCallback kind
 * 16 handles the error path.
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

import com.qubit.network.model.Referrals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.ads.ReferralClickListener;
import app.ads.ReferralTabListener;
import app.ads.TypedParamsRequest;
import app.callback.ResultCallback;
import app.rewards.ReferralsAdapter;
import databinding.ActivityReferralBinding;
import net.NetworkClient;
import prefs.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Referral_Activity extends AppCompatActivity {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public ActivityReferralBinding binding;
    public RequestQueue requestQueue;
    public AlertDialog loadingDialog;
    public ReferralsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityReferralBinding(getLayoutInflater().inflate(R.layout.activity_referral, null));
        setContentView(binding.root);
        requestQueue = NetworkClient.getRequestQueue(this);

        View dialogView = getLayoutInflater().inflate(R.layout.custom_loading_dialog, null);
        loadingDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // The dialog is built but not shown here; selectTab shows it on each call.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.referralRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReferralsAdapter(0);
        binding.referralRecyclerView.setAdapter(adapter);
        binding.backButton.setOnClickListener(new ReferralClickListener(this, 0));
        binding.pingButton.setOnClickListener(new ReferralClickListener(this, 1));
        binding.firstTabButton.setOnClickListener(new ReferralClickListener(this, 2));
        binding.secondTabButton.setOnClickListener(new ReferralTabListener(this));
        // The first tab is loaded at start-up, so the list fills without a click.
        selectTab(0);
    }

    /** Tab 0 lists the active referrals (type 1), tab 1 the inactive ones (type 2). */
    public final void selectTab(int tab) {
        loadingDialog.show();
        String url = "https://backend.example/" + PrefsHelper.getEndpoint(this, "user_referral_data");
        requestQueue.add(new TypedParamsRequest(this, url, response -> {
            // Dismissed before parsing, so the dialog closes even when the reply is not valid
            // JSON.
            loadingDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject((String) response);
                // A status of false or a non-zero code leaves this list empty. The empty list
                // still replaces the adapter's items, clearing the previous tab's rows.
                ArrayList<Referrals> referrals = new ArrayList<>();
                if (jsonObject.getBoolean("status") && jsonObject.getInt("code") == 0) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject referral = data.getJSONObject(i);
                        // A referral missing either key throws, which skips the assignment below,
                        // so the adapter keeps its old rows.
                        referrals.add(new Referrals(referral.getString("u_full_name"), referral.getBoolean("status")));
                    }
                }
                // The list is replaced, not appended to, so switching tabs never mixes the two
                // kinds.
                adapter.items = referrals;
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, new ResultCallback(16, this, loadingDialog), tab + 1, 0));
    }
}
