package app.mining.ui;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.R;

import org.json.JSONException;
import org.json.JSONObject;

import databinding.FragmentStreakBinding;
import prefs.PrefsHelper;

/**
 * The rank request uses one class as both its success and its error listener.
 */
public final class RankResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final StreakFragment fragment;

    public RankResponseListener(StreakFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String object) {
        StreakFragment fragment = this.fragment;
        String response = object;
        try {
            JSONObject obj = new JSONObject(response);
            Log.d("mining_streak_data Api", "response : " + response);
            // Views and the stored streak change only when status is true and code is 0; any other
            // reply is dropped without notice.
            if (obj.getBoolean("status") && obj.getInt("code") == 0) {
                FragmentStreakBinding streakBinding = fragment.binding;
                ((TextView) streakBinding.rank).setText(obj.getString("rank"));
                ((TextView) streakBinding.score).setText(obj.getString("u_mining_streak"));
                ((TextView) streakBinding.miningStreakScore).setText(obj.getString("u_mining_streak"));
                // Cached so that StreakFragment shows this value at once on its next open, before
                // the rank request answers.
                PrefsHelper.putUserString(fragment.getContext(), "u_mining_streak", obj.getString("u_mining_streak"));
            }
        } catch (JSONException e) {
            // A missing key stops the update midway; views set before the failing getString keep
            // their new text.
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
