/*
 * Handles a failed login request by logging the error, cancelling the dialog it was built with and
 * showing a no-connection toast on the Login_Activity.
 */
package app.handlers;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.qubit.network.R;
import com.qubit.network.auth.Login_Activity;

/**
 * Error listener of the login request (kind 18): logs the error, closes the login's loading dialog
 * and tells the user the network failed.
 */
public final class ContextHandler implements Response.ErrorListener {
    public final Login_Activity activity;
    public final Dialog dialog;

    /**
     * The kind argument is not kept; the dialog must be non-null, because the error path cancels
     * it.
     */
    public ContextHandler(Login_Activity activity, int kind, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("Login API error ", error + "");
        dialog.cancel();
        Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
