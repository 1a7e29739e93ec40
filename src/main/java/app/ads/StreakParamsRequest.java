/*
 * Builds a POST request for Streak_Activity whose form body holds only the user id read from
 * stored user data; both kind branches send the same single field.
 */
package app.ads;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.qubit.network.Streak_Activity;

import prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public final class StreakParamsRequest extends StringRequest {
    public final int kind;
    public final Streak_Activity activity;

    /**
     * kind only picks the getParams branch; the error listener is typed as StreakApiCallback.
     */
    public StreakParamsRequest(Streak_Activity activity, String url, Response.Listener<String> listener, StreakApiCallback errorListener, int kind) {
        super(Request.Method.POST, url, listener, errorListener);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        switch (this.kind) {
            case 0: {
                HashMap params = new HashMap();
                // A missing stored id sends an empty u_id rather than omitting the field.
                params.put("u_id", PrefsHelper.getUserString(this.activity, "u_id", ""));
                return params;
            }
            default: {
                HashMap params = new HashMap();
                params.put("u_id", PrefsHelper.getUserString(this.activity, "u_id", ""));
                return params;
            }
        }
    }
}
