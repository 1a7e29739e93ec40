package app.mining.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import prefs.PrefsHelper;

public final class SocialFollowRequest extends StringRequest {
    // Selects which social network is reported in the request body.
    public final int social_media_tw;
    public final ProfileFragment fragment;

    public SocialFollowRequest(ProfileFragment profileFragment, String str, SocialFollowCallback socialFollowCallback, Response.ErrorListener apiErrorListener, int i) {
        super(Request.Method.POST, str, socialFollowCallback, apiErrorListener);
        this.social_media_tw = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Map getParams() {
        ProfileFragment profileFragment = this.fragment;
        switch (this.social_media_tw) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("email", PrefsHelper.getUserString(profileFragment.getContext(), "u_email", ""));
                hashMap.put("socials", "fb");
                return hashMap;
            case 1:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("email", PrefsHelper.getUserString(profileFragment.getContext(), "u_email", ""));
                hashMap2.put("socials", "ig");
                return hashMap2;
            case 2:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("email", PrefsHelper.getUserString(profileFragment.getContext(), "u_email", ""));
                hashMap3.put("socials", "tg");
                return hashMap3;
            default:
                HashMap hashMap4 = new HashMap();
                hashMap4.put("email", PrefsHelper.getUserString(profileFragment.getContext(), "u_email", ""));
                hashMap4.put("socials", "tw");
                return hashMap4;
        }
    }
}
