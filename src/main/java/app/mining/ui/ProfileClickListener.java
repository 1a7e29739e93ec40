/*
 * Handles every tappable item on the profile screen, choosing its behaviour from the action code
 * fixed at construction. All shared state, such as the context and the request queue, comes from
 * the owning ProfileFragment. Codes 0 to 3 post a follow report through SocialFollowRequest on the
 * fragment's request queue; its SocialFollowCallback credits the reward and only then opens the
 * social link. Codes 6 to 9 open the same links at once, with no report and no reward. Code 4
 * builds the logout confirmation dialog and code 5 the language picker, each wiring its own
 * buttons to further listeners. The fragment's requestQueue must already be set, which
 * onCreateView does before attaching these listeners.
 */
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
    public final int action;
    /**
     * Owner whose context, request queue and startActivity are used by every branch below.
     */
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        // The three classes number the networks differently. For Facebook this listener uses 0,
        // SocialFollowCallback uses 2 and SocialFollowRequest uses 0. So a tap on the Facebook row
        // posts socials=fb and, on success, hides facebookRow and opens social_media_link_fb.
        switch (this.action) {
            // Cases 0-3 report the follow to the server before opening the social link.
            case 0:
                // All four networks post to the same endpoint. Only the last constructor argument,
                // which SocialFollowRequest turns into the socials parameter, tells the server
                // which network was followed.
                String facebookUrl = "https://apps.example/" + PrefsHelper.getEndpoint(profileFragment.getContext(), "user_follow_on_social_media");
                SocialFollowRequest facebookFollowRequest = new SocialFollowRequest(profileFragment, facebookUrl, new SocialFollowCallback(profileFragment, 2), new SocialFollowErrorListener(1), 0);
                profileFragment.requestQueue.add(facebookFollowRequest);
                return;
            case 1:
                String instagramUrl = "https://apps.example/" + PrefsHelper.getEndpoint(profileFragment.getContext(), "user_follow_on_social_media");
                SocialFollowRequest instagramFollowRequest = new SocialFollowRequest(profileFragment, instagramUrl, new SocialFollowCallback(profileFragment, 3), new SocialFollowErrorListener(2), 1);
                profileFragment.requestQueue.add(instagramFollowRequest);
                return;
            case 2:
                String telegramUrl = "https://apps.example/" + PrefsHelper.getEndpoint(profileFragment.getContext(), "user_follow_on_social_media");
                // Unlike the other three networks, the error listener here is a LoggingCallback
                // rather than a SocialFollowErrorListener.
                SocialFollowRequest telegramFollowRequest = new SocialFollowRequest(profileFragment, telegramUrl, new SocialFollowCallback(profileFragment, 0), new LoggingCallback(29), 2);
                profileFragment.requestQueue.add(telegramFollowRequest);
                return;
            case 3:
                String twitterUrl = "https://apps.example/" + PrefsHelper.getEndpoint(profileFragment.getContext(), "user_follow_on_social_media");
                SocialFollowRequest twitterFollowRequest = new SocialFollowRequest(profileFragment, twitterUrl, new SocialFollowCallback(profileFragment, 1), new SocialFollowErrorListener(0), 3);
                profileFragment.requestQueue.add(twitterFollowRequest);
                return;
            case 4:
                // The layout is inflated with a null parent because the dialog window, not a view
                // group, will host it.
                View logoutView = LayoutInflater.from(profileFragment.getActivity()).inflate(R.layout.logout_custom_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(profileFragment.getActivity());
                builder.setView(logoutView);
                View yesButton = logoutView.findViewById(R.id.yes);
                View noButton = logoutView.findViewById(R.id.no);
                // create() must come before the button wiring below, since ActionClickListener
                // code 2 and DialogCancelListener both take this dialog instance.
                AlertDialog logoutDialog = builder.create();
                ((Button) yesButton).setOnClickListener(new ActionClickListener(2, profileFragment, logoutDialog));
                ((Button) noButton).setOnClickListener(new DialogCancelListener(logoutDialog, 13));
                // The window background is made transparent so only the inflated layout's own
                // background is drawn, not the default dialog frame.
                logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                logoutDialog.show();
                return;
            case 5:
                // The whole language branch sits in one try. A stored app_lang_id that is not an
                // integer, for example "en", makes parseInt throw, and then the dialog is never
                // shown; the error is only logged.
                try {
                    int languageIndex = Integer.parseInt(PrefsHelper.getUserString(profileFragment.getContext(), "app_lang_id", "0"));
                    // Sixteen display names at positions 0 to 15. The stored app_lang_id is used
                    // directly as a position into this array, so reordering it changes which row
                    // appears selected.
                    String[] languages = {"English", "\u0939\u093f\u0902\u0926\u0940", "\u4e2d\u56fd\u4eba",
                            "\u0639\u0631\u0628\u064a", "\u09ac\u09be\u0982\u09b2\u09be", "Indonesia", "Francais",
                            "\u65e5\u672c", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "espa\u00f1ola",
                            "Portugu\u00eas", "\u0627\u0631\u062f\u0648", "Ti\u1ebfng Vi\u1ec7t",
                            "\u06a9\u0648\u0631\u062f\u06cc", "pilipinas", "\u1019\u103c\u1014\u103a\u1019\u102c"};
                    View languageView = LayoutInflater.from(profileFragment.getActivity()).inflate(R.layout.language_custom_dialog, null);
                    AlertDialog.Builder languageBuilder = new AlertDialog.Builder(profileFragment.getActivity());
                    languageBuilder.setView(languageView);
                    ListView listView = languageView.findViewById(android.R.id.list);
                    Button okButton = languageView.findViewById(R.id.ok);
                    Button cancelButton = languageView.findViewById(R.id.cancel);
                    AlertDialog languageDialog = languageBuilder.create();
                    View unusedLanguageView = LayoutInflater.from(profileFragment.getContext()).inflate(R.layout.language_custom_dialog, null);
                    AlertDialog.Builder unusedLanguageBuilder = new AlertDialog.Builder(profileFragment.getContext());
                    unusedLanguageBuilder.setView(unusedLanguageView);
                    // Single-choice mode keeps at most one row checked. setItemChecked then
                    // pre-selects the row at the saved index, e.g. a stored "4" checks the fifth
                    // entry.
                    listView.setAdapter(new ArrayAdapter(profileFragment.getContext(), android.R.layout.simple_list_item_single_choice, languages));
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    listView.setItemChecked(languageIndex, true);
                    // The OK listener gets the dialog and the list itself rather than a chosen
                    // value, so any selection is read when OK is pressed, not now.
                    okButton.setOnClickListener(new ClaimAndLanguageClickListener(profileFragment, languageDialog, listView, 4));
                    cancelButton.setOnClickListener(new DialogCancelListener(languageDialog, 12));
                    languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    languageDialog.show();
                    return;
                } catch (Exception e) {
                    Log.e("Language_change", "Error : " + e);
                    return;
                }
            case 6:
                // Codes 6 to 9 open the configured link directly, with no server call and no
                // reward. If the setting is unset, the intent carries an empty URI.
                profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getSettingString(profileFragment.requireContext(), "social_media_link_fb", ""))));
                return;
            case 7:
                profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getSettingString(profileFragment.requireContext(), "social_media_link_tw", ""))));
                return;
            case 8:
                profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getSettingString(profileFragment.requireContext(), "social_media_link_tl", ""))));
                return;
            default:
                // The default branch covers code 9, which the Instagram icon uses, and any
                // unrecognised code.
                profileFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(PrefsHelper.getSettingString(profileFragment.requireContext(), "social_media_link_ig", ""))));
                return;
        }
    }
}
