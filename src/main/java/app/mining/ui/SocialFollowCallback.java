/*
 * Handles the server's reply to a follow report sent by SocialFollowRequest, with one branch per
 * network chosen by the constructor code. Each branch parses the body as JSON. Only when status is
 * true and code is 0 does it add the fragment's socialReward to the stored c_balance, write the
 * network's user flag as "false", hide the row in the fragment's binding and open the configured
 * link. State is shared with ProfileFragment through socialReward, binding and the user
 * preferences; the fragment reads those preferences to decide row visibility on its next view.
 */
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
    /**
     * 0 is Telegram, 1 Twitter, 2 Facebook and any other value Instagram. This numbering differs
     * from SocialFollowRequest: the Telegram row sends request code 2 but callback code 0.
     */
    public final int socialNetwork;
    public final ProfileFragment fragment;

    public SocialFollowCallback(ProfileFragment profileFragment, int socialNetwork) {
        this.socialNetwork = socialNetwork;
        this.fragment = profileFragment;
    }

    @Override
    public final void onResponse(String response) {
        ProfileFragment profileFragment = this.fragment;
        switch (this.socialNetwork) {
            case 0:
                String telegramResponse = response;
                try {
                    Log.d("response social :", "" + telegramResponse);
                    JSONObject json = new JSONObject(telegramResponse);
                    // A reply with status false shows a toast. Status true with a non-zero code
                    // returns silently. A missing key or a non-JSON body throws into the catch, so
                    // the user sees nothing.
                    if (json.getBoolean("status")) {
                        if (json.getInt("code") == 0) {
                            // Grouping commas are stripped from the stored balance first. For
                            // example, c_balance "1,250.5" plus socialReward "10" gives 1260.5,
                            // written back as "1260.5". An empty or non-numeric balance or reward
                            // throws NumberFormatException, caught below, before anything is
                            // written.
                            double newBalance = Double.parseDouble(PrefsHelper.getUserString(profileFragment.getContext(), "c_balance", "").replaceAll(",", "")) + Double.parseDouble(profileFragment.socialReward);
                            PrefsHelper.putUserString(profileFragment.getContext(), "c_balance", String.valueOf(newBalance));
                            // Writing "false" makes hideRowIfUserFlagOff hide this row on every
                            // later view, so the reward is offered once per user store.
                            PrefsHelper.putUserString(profileFragment.getContext(), "u_telegram_follow", "false");
                            profileFragment.binding.telegramRow.setVisibility(View.GONE);
                            // The link opens last, after the balance and flag are saved. An
                            // exception from startActivity or requireContext is caught below but
                            // does not undo those writes.
                            profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getSettingString(profileFragment.requireContext(), "social_media_link_tl", ""))));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(profileFragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    // All failures end here with only a stack trace and no message to the user.
                    e.printStackTrace();
                    return;
                }
            // Same steps as the Telegram branch, using the Twitter flag, row and link.
            case 1:
                String twitterResponse = response;
                try {
                    Log.d("response social :", "" + twitterResponse);
                    JSONObject json = new JSONObject(twitterResponse);
                    if (json.getBoolean("status")) {
                        if (json.getInt("code") == 0) {
                            double newBalance = Double.parseDouble(PrefsHelper.getUserString(profileFragment.getContext(), "c_balance", "").replaceAll(",", "")) + Double.parseDouble(profileFragment.socialReward);
                            PrefsHelper.putUserString(profileFragment.getContext(), "c_balance", String.valueOf(newBalance));
                            PrefsHelper.putUserString(profileFragment.getContext(), "u_twitter_follow", "false");
                            profileFragment.binding.twitterRow.setVisibility(View.GONE);
                            profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getSettingString(profileFragment.requireContext(), "social_media_link_tw", ""))));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(profileFragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same steps as the Telegram branch, using the Facebook flag, row and link.
            case 2:
                String facebookResponse = response;
                try {
                    Log.d("response social :", "" + facebookResponse);
                    JSONObject json = new JSONObject(facebookResponse);
                    if (json.getBoolean("status")) {
                        if (json.getInt("code") == 0) {
                            double newBalance = Double.parseDouble(PrefsHelper.getUserString(profileFragment.getContext(), "c_balance", "").replaceAll(",", "")) + Double.parseDouble(profileFragment.socialReward);
                            PrefsHelper.putUserString(profileFragment.getContext(), "c_balance", String.valueOf(newBalance));
                            PrefsHelper.putUserString(profileFragment.getContext(), "u_facebook_follow", "false");
                            profileFragment.binding.facebookRow.setVisibility(View.GONE);
                            profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getSettingString(profileFragment.requireContext(), "social_media_link_fb", ""))));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(profileFragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same steps again for Instagram; this also catches any code other than 0, 1 or 2.
            default:
                String instagramResponse = response;
                try {
                    Log.d("response social :", "" + instagramResponse);
                    JSONObject json = new JSONObject(instagramResponse);
                    if (json.getBoolean("status")) {
                        if (json.getInt("code") == 0) {
                            double newBalance = Double.parseDouble(PrefsHelper.getUserString(profileFragment.getContext(), "c_balance", "").replaceAll(",", "")) + Double.parseDouble(profileFragment.socialReward);
                            PrefsHelper.putUserString(profileFragment.getContext(), "c_balance", String.valueOf(newBalance));
                            PrefsHelper.putUserString(profileFragment.getContext(), "u_instagram_follow", "false");
                            profileFragment.binding.instagramRow.setVisibility(View.GONE);
                            profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getSettingString(profileFragment.requireContext(), "social_media_link_ig", ""))));
                            return;
                        }
                        return;
                    }
                    Toast.makeText(profileFragment.getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
