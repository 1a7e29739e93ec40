/*
 * Reacts to a failed social follow request only by writing the error to the error log.
 */
package app.mining.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the social follow requests (the constructor's int is the network: 0 twitter, 1
 * facebook, 2 instagram); like LoggingCallback's social branch it only logs the error.
 */
public final class SocialFollowErrorListener implements Response.ErrorListener {
    /**
     * The network number is not stored, so all three networks log the same way.
     */
    public SocialFollowErrorListener(int socialNetwork) {
    }

    @Override
    public final void onErrorResponse(VolleyError apiError) {
        Log.e("social API error ", apiError + "");
    }
}
