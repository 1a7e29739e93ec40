/*
 * Hosts StreakRewardFragment in its layout's fragment_container and has no logic of its own.
 */
package com.qubit.network;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.mining.ui.StreakRewardFragment;
import databinding.ActivityStreakRewardBinding;

public class Streak_reward_Activity extends AppCompatActivity {
    public ActivityStreakRewardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityStreakRewardBinding(getLayoutInflater().inflate(R.layout.activity_streak_reward, null));
        setContentView(binding.root);
        // replace runs on every onCreate, so after a recreation the restored fragment is swapped
        // for a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new StreakRewardFragment()).commit();
    }
}
