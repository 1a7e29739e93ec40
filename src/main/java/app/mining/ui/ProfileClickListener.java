package app.mining.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import app.ads.DialogCancelListener;
import app.ads.ActionClickListener;
import app.callback.ClaimAndLanguageClickListener;
import app.callback.LoggingCallback;

import com.qubit.network.R;

import prefs.PrefsHelper;

public final class ProfileClickListener implements View.OnClickListener {
    // Selects which profile action this listener performs.
    public final int action_profile_navigation;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.action_profile_navigation = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        switch (this.action_profile_navigation) {
            // Cases 0-3 report the follow to the server before opening the social link.
            case 0:
                String url = "https://apps.example/" + PrefsHelper.getEndpoint(profileFragment.getContext(), "user_follow_on_social_media");
                SocialFollowRequest socialFollowRequest = new SocialFollowRequest(profileFragment, url, new SocialFollowCallback(profileFragment, 2), new SocialFollowErrorListener(1), 0);
                profileFragment.requestQueue.add(socialFollowRequest);
                return;
            case 1:
                String url1 = "https://apps.example/" + PrefsHelper.getEndpoint(profileFragment.getContext(), "user_follow_on_social_media");
                SocialFollowRequest socialFollowRequest1 = new SocialFollowRequest(profileFragment, url1, new SocialFollowCallback(profileFragment, 3), new SocialFollowErrorListener(2), 1);
                profileFragment.requestQueue.add(socialFollowRequest1);
                return;
            case 2:
                String url2 = "https://apps.example/" + PrefsHelper.getEndpoint(profileFragment.getContext(), "user_follow_on_social_media");
                SocialFollowRequest socialFollowRequest2 = new SocialFollowRequest(profileFragment, url2, new SocialFollowCallback(profileFragment, 0), new LoggingCallback(29), 2);
                profileFragment.requestQueue.add(socialFollowRequest2);
                return;
            case 3:
                String url3 = "https://apps.example/" + PrefsHelper.getEndpoint(profileFragment.getContext(), "user_follow_on_social_media");
                SocialFollowRequest socialFollowRequest3 = new SocialFollowRequest(profileFragment, url3, new SocialFollowCallback(profileFragment, 1), new SocialFollowErrorListener(0), 3);
                profileFragment.requestQueue.add(socialFollowRequest3);
                return;
            case 4:
                View inflate = LayoutInflater.from(profileFragment.getActivity()).inflate(R.layout.logout_custom_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(profileFragment.getActivity());
                builder.setView(inflate);
                View findViewById = inflate.findViewById(R.id.yes);
                View findViewById2 = inflate.findViewById(R.id.no);
                AlertDialog create = builder.create();
                ((Button) findViewById).setOnClickListener(new ActionClickListener(2, profileFragment, create));
                ((Button) findViewById2).setOnClickListener(new DialogCancelListener(create, 13));
                create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                create.show();
                return;
            case 5:
                try {
                    int parseInt = Integer.parseInt(PrefsHelper.getUserString(profileFragment.getContext(), "app_lang_id", "0"));
                    String[] strArr = {"English", "\u0939\u093f\u0902\u0926\u0940", "\u4e2d\u56fd\u4eba",
                            "\u0639\u0631\u0628\u064a", "\u09ac\u09be\u0982\u09b2\u09be", "Indonesia", "Francais",
                            "\u65e5\u672c", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "espa\u00f1ola",
                            "Portugu\u00eas", "\u0627\u0631\u062f\u0648", "Ti\u1ebfng Vi\u1ec7t",
                            "\u06a9\u0648\u0631\u062f\u06cc", "pilipinas", "\u1019\u103c\u1014\u103a\u1019\u102c"};
                    View inflate2 = LayoutInflater.from(profileFragment.getActivity()).inflate(R.layout.language_custom_dialog, null);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(profileFragment.getActivity());
                    builder2.setView(inflate2);
                    ListView listView = (ListView) inflate2.findViewById(android.R.id.list);
                    Button button = (Button) inflate2.findViewById(R.id.ok);
                    Button button2 = (Button) inflate2.findViewById(R.id.cancel);
                    AlertDialog create2 = builder2.create();
                    View inflate3 = LayoutInflater.from(profileFragment.getContext()).inflate(R.layout.language_custom_dialog, null);
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(profileFragment.getContext());
                    builder3.setView(inflate3);
                    listView.setAdapter(new ArrayAdapter(profileFragment.getContext(), android.R.layout.simple_list_item_single_choice, strArr));
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    listView.setItemChecked(parseInt, true);
                    button.setOnClickListener(new ClaimAndLanguageClickListener(profileFragment, create2, listView, 4));
                    button2.setOnClickListener(new DialogCancelListener(create2, 12));
                    create2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    create2.show();
                    return;
                } catch (Exception e) {
                    Log.e("Language_change", "Error : " + e);
                    return;
                }
            case 6:
                profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getConfigString(profileFragment.requireContext(), "social_media_link_fb", ""))));
                return;
            case 7:
                profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getConfigString(profileFragment.requireContext(), "social_media_link_tw", ""))));
                return;
            case 8:
                profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getConfigString(profileFragment.requireContext(), "social_media_link_tl", ""))));
                return;
            default:
                profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getConfigString(profileFragment.requireContext(), "social_media_link_ig", ""))));
                return;
        }
    }
}
