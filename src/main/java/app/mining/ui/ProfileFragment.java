/*
 * Builds the profile screen. It inflates the layout, binds its required child views into a
 * ProfileBinding, shows the user's name, email and the social reward, and attaches click
 * listeners. Each time the view is created, the visibility of the four social rows is decided from
 * two PrefsHelper sources, settings flags and per-user flags. A row stays shown only if both read
 * as true. The binding, requestQueue and socialReward fields are public because
 * ProfileClickListener, SocialFollowRequest and SocialFollowCallback read them back through this
 * fragment after a tap, so they are set before any listener is attached. A missing child view
 * aborts creation with an exception that names it.
 */
package app.mining.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;

import app.ads.ActionClickListener;

import com.qubit.network.R;

import de.hdodenhof.circleimageview.CircleImageView;

import views.ViewBindings;

import handlers.FragmentClickListener;

import net.NetworkClient;

import databinding.ProfileBinding;

import prefs.PrefsHelper;

public class ProfileFragment extends Fragment {
    public static final int defaultValue = 0;
    /**
     * Set in onCreateView. SocialFollowCallback hides a row through it after a confirmed follow,
     * so it refers to the most recently created view.
     */
    public ProfileBinding binding;
    /**
     * Volley queue obtained from NetworkClient. ProfileClickListener codes 0 to 3 add follow
     * requests to it, and it stays null until onCreateView runs.
     */
    public RequestQueue requestQueue;
    /**
     * Reward amount kept as the raw settings string. It is shown on all four rows, and
     * SocialFollowCallback parses it as a double when crediting the balance, so a non-numeric
     * value makes that credit fail.
     */
    public String socialReward;

    /**
     * Hides the row unless the settings value parses as true. Boolean.parseBoolean accepts only
     * "true" in any letter case, so a missing key, "1" or "yes" all hide it. It never sets
     * VISIBLE, so it can only narrow what is shown.
     */
    public final void hideRowIfFlagOff(LinearLayout row, String key){
        if(!Boolean.parseBoolean(PrefsHelper.getSettingString(requireContext(), key, ""))){
            row.setVisibility(View.GONE);
        }
    }
    /**
     * Same rule as hideRowIfFlagOff, but reads the per-user store. SocialFollowCallback writes
     * "false" here after a rewarded follow, which keeps that row hidden on later visits.
     */
    public final void hideRowIfUserFlagOff(LinearLayout row, String key){
        if(!Boolean.parseBoolean(PrefsHelper.getUserString(requireContext(), key, ""))){
            row.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container supplies layout parameters only; passing false leaves attaching the view
        // to the fragment machinery.
        View view = getLayoutInflater().inflate(R.layout.fragment_profile, container, false);
        // id always holds the resource currently being looked up, so a failed lookup falls through
        // to the throw with that id. For example, if facebook_reward is absent, id is
        // R.id.facebook_reward and the exception message names it.
        int id = R.id.email;
        TextView email = (TextView) ViewBindings.findChildViewById(R.id.email, view);
        if (email != null) {
            id = R.id.facebook;
            ImageView facebook = (ImageView) ViewBindings.findChildViewById(R.id.facebook, view);
            if (facebook != null) {
                id = R.id.facebook_reward;
                TextView facebookReward = (TextView) ViewBindings.findChildViewById(R.id.facebook_reward, view);
                if (facebookReward != null) {
                    id = R.id.facebook_row;
                    LinearLayout facebookRow = (LinearLayout) ViewBindings.findChildViewById(R.id.facebook_row, view);
                    if (facebookRow != null) {
                        id = R.id.faq;
                        LinearLayout faq = (LinearLayout) ViewBindings.findChildViewById(R.id.faq, view);
                        if (faq != null) {
                            id = R.id.full_name;
                            TextView fullName = (TextView) ViewBindings.findChildViewById(R.id.full_name, view);
                            if (fullName != null) {
                                id = R.id.instagram;
                                ImageView instagram = (ImageView) ViewBindings.findChildViewById(R.id.instagram, view);
                                if (instagram != null) {
                                    id = R.id.instagram_reward;
                                    TextView instagramReward = (TextView) ViewBindings.findChildViewById(R.id.instagram_reward, view);
                                    if (instagramReward != null) {
                                        id = R.id.instagram_row;
                                        LinearLayout instagramRow = (LinearLayout) ViewBindings.findChildViewById(R.id.instagram_row, view);
                                        if (instagramRow != null) {
                                            id = R.id.language;
                                            LinearLayout language = (LinearLayout) ViewBindings.findChildViewById(R.id.language, view);
                                            if (language != null) {
                                                id = R.id.logout_btn;
                                                LinearLayout logout = (LinearLayout) ViewBindings.findChildViewById(R.id.logout_btn, view);
                                                if (logout != null) {
                                                    id = R.id.profile_image;
                                                    // profile_image must exist for the screen to build,
                                                    // but it is not kept in the binding.
                                                    if ((CircleImageView) ViewBindings.findChildViewById(R.id.profile_image, view) != null) {
                                                        id = R.id.social_media_container;
                                                        LinearLayout socialMediaContainer = (LinearLayout) ViewBindings.findChildViewById(R.id.social_media_container, view);
                                                        if (socialMediaContainer != null) {
                                                            id = R.id.support;
                                                            LinearLayout support = (LinearLayout) ViewBindings.findChildViewById(R.id.support, view);
                                                            if (support != null) {
                                                                id = R.id.telegram;
                                                                ImageView telegram = (ImageView) ViewBindings.findChildViewById(R.id.telegram, view);
                                                                if (telegram != null) {
                                                                    id = R.id.telegram_reward;
                                                                    TextView telegramReward = (TextView) ViewBindings.findChildViewById(R.id.telegram_reward, view);
                                                                    if (telegramReward != null) {
                                                                        id = R.id.telegram_row;
                                                                        LinearLayout telegramRow = (LinearLayout) ViewBindings.findChildViewById(R.id.telegram_row, view);
                                                                        if (telegramRow != null) {
                                                                            id = R.id.twitter;
                                                                            ImageView twitter = (ImageView) ViewBindings.findChildViewById(R.id.twitter, view);
                                                                            if (twitter != null) {
                                                                                id = R.id.twitter_reward;
                                                                                TextView twitterReward = (TextView) ViewBindings.findChildViewById(R.id.twitter_reward, view);
                                                                                if (twitterReward != null) {
                                                                                    id = R.id.twitter_row;
                                                                                    LinearLayout twitterRow = (LinearLayout) ViewBindings.findChildViewById(R.id.twitter_row, view);
                                                                                    if (twitterRow != null) {
                                                                                        id = R.id.website;
                                                                                        LinearLayout website = (LinearLayout) ViewBindings.findChildViewById(R.id.website, view);
                                                                                        if (website != null) {
                                                                                            id = R.id.white_paper;
                                                                                            LinearLayout whitePaper = (LinearLayout) ViewBindings.findChildViewById(R.id.white_paper, view);
                                                                                            if (whitePaper != null) {
                                                                                                // Reached only when every required view exists. The
                                                                                                // root is cast to NestedScrollView, so the layout's
                                                                                                // root element must be one.
                                                                                                this.binding = new ProfileBinding((NestedScrollView) view, email, facebook, facebookReward, facebookRow, faq, fullName, instagram, instagramReward, instagramRow, language, logout, socialMediaContainer, support, telegram, telegramReward, telegramRow, twitter, twitterReward, twitterRow, website, whitePaper);
                                                                                                // Assigned before any listener is attached, since
                                                                                                // follow taps read requestQueue from this fragment.
                                                                                                this.requestQueue = NetworkClient.getRequestQueue(requireContext());

                                                                                                // Settings flags are applied first. Hiding
                                                                                                // socialMediaContainer removes all four rows at
                                                                                                // once, whatever their own flags say. For example,
                                                                                                // all_social_medial_btn_status "true" with
                                                                                                // social_medial_fb_btn_status "false" leaves the
                                                                                                // container shown but facebookRow gone.
                                                                                                hideRowIfFlagOff(binding.socialMediaContainer, "all_social_medial_btn_status");
                                                                                                hideRowIfFlagOff(binding.facebookRow, "social_medial_fb_btn_status");
                                                                                                hideRowIfFlagOff(binding.instagramRow, "social_medial_ig_btn_status");
                                                                                                hideRowIfFlagOff(binding.twitterRow, "social_medial_tw_btn_status");
                                                                                                hideRowIfFlagOff(binding.telegramRow, "social_medial_tl_btn_status");

                                                                                                // User flags are applied on top. Since neither
                                                                                                // helper restores visibility, a row shows only if
                                                                                                // its settings flag and its user flag both read
                                                                                                // true. For example, a settings value of "true" with
                                                                                                // u_facebook_follow "false" still hides facebookRow.
                                                                                                hideRowIfUserFlagOff(binding.facebookRow, "u_facebook_follow");
                                                                                                hideRowIfUserFlagOff(binding.instagramRow, "u_instagram_follow");
                                                                                                hideRowIfUserFlagOff(binding.twitterRow, "u_twitter_follow");
                                                                                                hideRowIfUserFlagOff(binding.telegramRow, "u_telegram_follow");


                                                                                                // The icons use codes 6 to 9 and open the links
                                                                                                // directly. The rows use codes 0 to 3, attached
                                                                                                // below, and report the follow so the reward is
                                                                                                // paid.
                                                                                                binding.facebook.setOnClickListener(new ProfileClickListener(this, 6));
                                                                                                binding.twitter.setOnClickListener(new ProfileClickListener(this, 7));
                                                                                                binding.telegram.setOnClickListener(new ProfileClickListener(this, 8));
                                                                                                binding.instagram.setOnClickListener(new ProfileClickListener(this, 9));

                                                                                                binding.fullName.setText(PrefsHelper.getUserString(getContext(), "u_full_name", ""));
                                                                                                binding.email.setText(PrefsHelper.getUserString(getContext(), "u_email", ""));
                                                                                                // Kept in a field as well as displayed, because
                                                                                                // SocialFollowCallback adds this same string to the
                                                                                                // balance. It is read once per view creation, so a
                                                                                                // changed setting shows only on a new view.
                                                                                                this.socialReward = PrefsHelper.getSettingString(getContext(), "social_media_reward", "");
                                                                                                binding.telegramReward.setText(socialReward);
                                                                                                binding.twitterReward.setText(socialReward);
                                                                                                binding.facebookReward.setText(socialReward);
                                                                                                binding.instagramReward.setText(socialReward);
                                                                                                binding.facebookRow.setOnClickListener(new ProfileClickListener(this, 0));
                                                                                                binding.instagramRow.setOnClickListener(new ProfileClickListener(this, 1));
                                                                                                binding.telegramRow.setOnClickListener(new ProfileClickListener(this, 2));
                                                                                                binding.twitterRow.setOnClickListener(new ProfileClickListener(this, 3));
                                                                                                // These three items share ActionClickListener code 3
                                                                                                // and differ only in the settings key they pass.
                                                                                                binding.whitePaper.setOnClickListener(new ActionClickListener(3, this, "whitepaper_link"));
                                                                                                binding.website.setOnClickListener(new ActionClickListener(3, this, "website_link"));
                                                                                                binding.faq.setOnClickListener(new ActionClickListener(3, this, "faq_link"));
                                                                                                // Logout and language use ProfileClickListener codes
                                                                                                // 4 and 5, which build a fresh dialog on each tap.
                                                                                                binding.logoutBtn.setOnClickListener(new ProfileClickListener(this, 4));
                                                                                                binding.language.setOnClickListener(new ProfileClickListener(this, 5));
                                                                                                binding.support.setOnClickListener(new FragmentClickListener(this, 8));
                                                                                                return binding.root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested null checks fails. getResourceName turns the numeric
        // id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
