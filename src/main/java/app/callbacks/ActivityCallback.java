/*
 * Handles a failed spin-save request by logging the error and showing a no-connection toast on the
 * stored Spin_Activity.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.R;
import com.qubit.network.Spin_Activity;

/**
 * Error listener of the spin-save request (kind 17): logs the error and tells the user the network
 * failed.
 */
public final class ActivityCallback implements Response.ErrorListener {
    public final Spin_Activity activity;

    /**
     * The kind argument is not kept.
     */
    public ActivityCallback(Spin_Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Concatenation turns the error into its string form, and a null error into "null".
        Log.e("spin API error ", error + "");
        Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
