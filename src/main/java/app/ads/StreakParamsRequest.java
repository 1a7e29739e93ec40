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

    public StreakParamsRequest(Streak_Activity streak_Activity, String str, Response.Listener<String> listener, StreakApiCallback streakApiCallback, int i) {
        super(Request.Method.POST, str, listener, streakApiCallback);
        this.kind = i;
        this.activity = streak_Activity;
    }

    @Override
    public final Map<String, String> getParams() {
        // Every kind sends the same body, holding only u_id.
        switch (this.kind) {
            case 0: {
                HashMap hashMap = new HashMap();
                // An empty u_id is sent when none has been stored.
                hashMap.put("u_id", PrefsHelper.getString(this.activity, "u_id", ""));
                return hashMap;
            }
            default: {
                HashMap hashMap = new HashMap();
                hashMap.put("u_id", PrefsHelper.getString(this.activity, "u_id", ""));
                return hashMap;
            }
        }
    }
}
