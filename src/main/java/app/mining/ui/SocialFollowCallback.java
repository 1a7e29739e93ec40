package app.mining.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import com.qubit.network.R;

import org.json.JSONObject;

import prefs.PrefsHelper;

/** Once the server confirms a follow, credits the reward locally, hides the row and opens the link. */
public final class SocialFollowCallback implements Response.Listener<String> {
    public final int action_profile_navigation;
    public final ProfileFragment fragment;

    public SocialFollowCallback(ProfileFragment profileFragment, int i) {
        this.action_profile_navigation = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onResponse(String obj) {
        ProfileFragment profileFragment = this.fragment;
        switch (this.action_profile_navigation) {
            case 0:
                String str = obj;
                try {
                    Log.d("response social :", "" + str);
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getBoolean("status")) {
                        if (jSONObject.getInt("code") == 0) {
                            double parseDouble = Double.parseDouble(PrefsHelper.getUserString(profileFragment.getContext(), "c_balance", "").replaceAll(",", "")) + Double.parseDouble(profileFragment.socialReward);
                            PrefsHelper.putUserString(profileFragment.getContext(), "c_balance", String.valueOf(parseDouble));
                            PrefsHelper.putUserString(profileFragment.getContext(), "u_telegram_follow", "false");
                            profileFragment.binding.telegramRow.setVisibility(View.GONE);
                            profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getConfigString(profileFragment.requireContext(), "social_media_link_tl", ""))));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(profileFragment.getContext(), (int) R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                String str2 = obj;
                try {
                    Log.d("response social :", "" + str2);
                    JSONObject jSONObject2 = new JSONObject(str2);
                    if (jSONObject2.getBoolean("status")) {
                        if (jSONObject2.getInt("code") == 0) {
                            double parseDouble2 = Double.parseDouble(PrefsHelper.getUserString(profileFragment.getContext(), "c_balance", "").replaceAll(",", "")) + Double.parseDouble(profileFragment.socialReward);
                            PrefsHelper.putUserString(profileFragment.getContext(), "c_balance", String.valueOf(parseDouble2));
                            PrefsHelper.putUserString(profileFragment.getContext(), "u_twitter_follow", "false");
                            profileFragment.binding.twitterRow.setVisibility(View.GONE);
                            profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getConfigString(profileFragment.requireContext(), "social_media_link_tw", ""))));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(profileFragment.getContext(), (int) R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                String str3 = obj;
                try {
                    Log.d("response social :", "" + str3);
                    JSONObject jSONObject3 = new JSONObject(str3);
                    if (jSONObject3.getBoolean("status")) {
                        if (jSONObject3.getInt("code") == 0) {
                            double parseDouble3 = Double.parseDouble(PrefsHelper.getUserString(profileFragment.getContext(), "c_balance", "").replaceAll(",", "")) + Double.parseDouble(profileFragment.socialReward);
                            PrefsHelper.putUserString(profileFragment.getContext(), "c_balance", String.valueOf(parseDouble3));
                            PrefsHelper.putUserString(profileFragment.getContext(), "u_facebook_follow", "false");
                            profileFragment.binding.facebookRow.setVisibility(View.GONE);
                            profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getConfigString(profileFragment.requireContext(), "social_media_link_fb", ""))));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(profileFragment.getContext(), (int) R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                String str4 = obj;
                try {
                    Log.d("response social :", "" + str4);
                    JSONObject jSONObject4 = new JSONObject(str4);
                    if (jSONObject4.getBoolean("status")) {
                        if (jSONObject4.getInt("code") == 0) {
                            double parseDouble4 = Double.parseDouble(PrefsHelper.getUserString(profileFragment.getContext(), "c_balance", "").replaceAll(",", "")) + Double.parseDouble(profileFragment.socialReward);
                            PrefsHelper.putUserString(profileFragment.getContext(), "c_balance", String.valueOf(parseDouble4));
                            PrefsHelper.putUserString(profileFragment.getContext(), "u_instagram_follow", "false");
                            profileFragment.binding.instagramRow.setVisibility(View.GONE);
                            profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getConfigString(profileFragment.requireContext(), "social_media_link_ig", ""))));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(profileFragment.getContext(), (int) R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }
}
