/*
 * Posts a follow report for the current user as a form-encoded request. The reply goes to
 * SocialFollowCallback and failures go to the given error listener. Its network numbering matches
 * ProfileClickListener's row codes 0 to 3, not the callback's.
 */
package app.mining.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import prefs.PrefsHelper;

public final class SocialFollowRequest extends StringRequest {
    // Selects which social network is reported in the request body.
    public final int socialNetwork;
    public final ProfileFragment fragment;

    public SocialFollowRequest(ProfileFragment profileFragment, String url, SocialFollowCallback socialFollowCallback, Response.ErrorListener apiErrorListener, int socialNetwork) {
        super(Request.Method.POST, url, socialFollowCallback, apiErrorListener);
        this.socialNetwork = socialNetwork;
        this.fragment = profileFragment;
    }

    @Override
    public final Map getParams() {
        ProfileFragment profileFragment = this.fragment;
        switch (this.socialNetwork) {
            case 0:
                HashMap facebookParams = new HashMap();
                facebookParams.put("email", PrefsHelper.getUserString(profileFragment.getContext(), "u_email", ""));
                facebookParams.put("socials", "fb");
                return facebookParams;
            case 1:
                HashMap instagramParams = new HashMap();
                instagramParams.put("email", PrefsHelper.getUserString(profileFragment.getContext(), "u_email", ""));
                instagramParams.put("socials", "ig");
                return instagramParams;
            case 2:
                HashMap telegramParams = new HashMap();
                telegramParams.put("email", PrefsHelper.getUserString(profileFragment.getContext(), "u_email", ""));
                telegramParams.put("socials", "tg");
                return telegramParams;
            // Covers code 3 and any other value, all reported as tw.
            default:
                HashMap twitterParams = new HashMap();
                twitterParams.put("email", PrefsHelper.getUserString(profileFragment.getContext(), "u_email", ""));
                twitterParams.put("socials", "tw");
                return twitterParams;
        }
    }
}
