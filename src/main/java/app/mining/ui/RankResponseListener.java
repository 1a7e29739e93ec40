/*
 * Handles both outcomes of the rank request StreakFragment posts: on success it parses the body as
 * JSON and, if valid, shows rank and streak in the fragment's binding and caches the streak under
 * u_mining_streak in user prefs, which StreakFragment reads when it next builds its view; on
 * failure it shows a short toast.
 */
package app.mining.ui;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.R;

import org.json.JSONException;
import org.json.JSONObject;

import databinding.FragmentStreakBinding;
import prefs.PrefsHelper;

public final class RankResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final StreakFragment fragment;

    public RankResponseListener(StreakFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String rawResponse) {
        StreakFragment fragment = this.fragment;
        String response = rawResponse;
        try {
            JSONObject json = new JSONObject(response);
            Log.d("mining_streak_data Api", "response : " + response);
            // Only status true with code 0 updates anything; a missing key throws JSONException,
            // which is caught below, so the values already on screen stay.
            if (json.getBoolean("status") && json.getInt("code") == 0) {
                FragmentStreakBinding streakBinding = fragment.binding;
                streakBinding.rank.setText(json.getString("rank"));
                streakBinding.score.setText(json.getString("u_mining_streak"));
                streakBinding.miningStreakScore.setText(json.getString("u_mining_streak"));
                PrefsHelper.putUserString(fragment.getContext(), "u_mining_streak", json.getString("u_mining_streak"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
