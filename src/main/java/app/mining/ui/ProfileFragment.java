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
    public ProfileBinding binding;
    public RequestQueue requestQueue;
    public String socialReward;

    public final void hideRowIfFlagOff(LinearLayout l, String key){
        if(!Boolean.parseBoolean(PrefsHelper.getConfigString(requireContext(), key, ""))){
            l.setVisibility(View.GONE);
        }
    }
    public final void hideRowIfUserFlagOff(LinearLayout l, String key){
        if(!Boolean.parseBoolean(PrefsHelper.getUserString(requireContext(), key, ""))){
            l.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_profile, viewGroup, false);
        int i = R.id.email;
        TextView email = (TextView) ViewBindings.findChildViewById(R.id.email, inflate);
        if (email != null) {
            i = R.id.facebook;
            ImageView facebook = (ImageView) ViewBindings.findChildViewById(R.id.facebook, inflate);
            if (facebook != null) {
                i = R.id.facebook_reward;
                TextView textView = (TextView) ViewBindings.findChildViewById(R.id.facebook_reward, inflate);
                if (textView != null) {
                    i = R.id.facebook_row;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.facebook_row, inflate);
                    if (linearLayout != null) {
                        i = R.id.faq;
                        LinearLayout faq = (LinearLayout) ViewBindings.findChildViewById(R.id.faq, inflate);
                        if (faq != null) {
                            i = R.id.full_name;
                            TextView fullName = (TextView) ViewBindings.findChildViewById(R.id.full_name, inflate);
                            if (fullName != null) {
                                i = R.id.instagram;
                                ImageView instagram = (ImageView) ViewBindings.findChildViewById(R.id.instagram, inflate);
                                if (instagram != null) {
                                    i = R.id.instagram_reward;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.instagram_reward, inflate);
                                    if (textView2 != null) {
                                        i = R.id.instagram_row;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(R.id.instagram_row, inflate);
                                        if (linearLayout2 != null) {
                                            i = R.id.language;
                                            LinearLayout language = (LinearLayout) ViewBindings.findChildViewById(R.id.language, inflate);
                                            if (language != null) {
                                                i = R.id.logout_btn;
                                                LinearLayout logout = (LinearLayout) ViewBindings.findChildViewById(R.id.logout_btn, inflate);
                                                if (logout != null) {
                                                    i = R.id.profile_image;
                                                    if ((CircleImageView) ViewBindings.findChildViewById(R.id.profile_image, inflate) != null) {
                                                        i = R.id.social_media_container;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(R.id.social_media_container, inflate);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.support;
                                                            LinearLayout support = (LinearLayout) ViewBindings.findChildViewById(R.id.support, inflate);
                                                            if (support != null) {
                                                                i = R.id.telegram;
                                                                ImageView telegram = (ImageView) ViewBindings.findChildViewById(R.id.telegram, inflate);
                                                                if (telegram != null) {
                                                                    i = R.id.telegram_reward;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(R.id.telegram_reward, inflate);
                                                                    if (textView3 != null) {
                                                                        i = R.id.telegram_row;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(R.id.telegram_row, inflate);
                                                                        if (linearLayout4 != null) {
                                                                            i = R.id.twitter;
                                                                            ImageView twitter = (ImageView) ViewBindings.findChildViewById(R.id.twitter, inflate);
                                                                            if (twitter != null) {
                                                                                i = R.id.twitter_reward;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(R.id.twitter_reward, inflate);
                                                                                if (textView4 != null) {
                                                                                    i = R.id.twitter_row;
                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(R.id.twitter_row, inflate);
                                                                                    if (linearLayout5 != null) {
                                                                                        i = R.id.website;
                                                                                        LinearLayout website = (LinearLayout) ViewBindings.findChildViewById(R.id.website, inflate);
                                                                                        if (website != null) {
                                                                                            i = R.id.white_paper;
                                                                                            LinearLayout whitePaper = (LinearLayout) ViewBindings.findChildViewById(R.id.white_paper, inflate);
                                                                                            if (whitePaper != null) {
                                                                                                this.binding = new ProfileBinding((NestedScrollView) inflate, email, facebook, textView, linearLayout, faq, fullName, instagram, textView2, linearLayout2, language, logout, linearLayout3, support, telegram, textView3, linearLayout4, twitter, textView4, linearLayout5, website, whitePaper);
                                                                                                this.requestQueue = NetworkClient.newRequestQueue(requireContext());

                                                                                                hideRowIfFlagOff(binding.socialMediaContainer, "all_social_medial_btn_status");
                                                                                                hideRowIfFlagOff(binding.facebookRow, "social_medial_fb_btn_status");
                                                                                                hideRowIfFlagOff(binding.instagramRow, "social_medial_ig_btn_status");
                                                                                                hideRowIfFlagOff(binding.twitterRow, "social_medial_tw_btn_status");
                                                                                                hideRowIfFlagOff(binding.telegramRow, "social_medial_tl_btn_status");

                                                                                                hideRowIfUserFlagOff(binding.facebookRow, "u_facebook_follow");
                                                                                                hideRowIfUserFlagOff(binding.instagramRow, "u_instagram_follow");
                                                                                                hideRowIfUserFlagOff(binding.twitterRow, "u_twitter_follow");
                                                                                                hideRowIfUserFlagOff(binding.telegramRow, "u_telegram_follow");


                                                                                                binding.facebook.setOnClickListener(new ProfileClickListener(this, 6));
                                                                                                binding.twitter.setOnClickListener(new ProfileClickListener(this, 7));
                                                                                                binding.telegram.setOnClickListener(new ProfileClickListener(this, 8));
                                                                                                binding.instagram.setOnClickListener(new ProfileClickListener(this, 9));

                                                                                                binding.fullName.setText(PrefsHelper.getUserString(getContext(), "u_full_name", ""));
                                                                                                binding.email.setText(PrefsHelper.getUserString(getContext(), "u_email", ""));
                                                                                                this.socialReward = PrefsHelper.getConfigString(getContext(), "social_media_reward", "");
                                                                                                binding.telegramReward.setText(socialReward);
                                                                                                binding.twitterReward.setText(socialReward);
                                                                                                binding.facebookReward.setText(socialReward);
                                                                                                binding.instagramReward.setText(socialReward);
                                                                                                binding.facebookRow.setOnClickListener(new ProfileClickListener(this, 0));
                                                                                                binding.instagramRow.setOnClickListener(new ProfileClickListener(this, 1));
                                                                                                binding.telegramRow.setOnClickListener(new ProfileClickListener(this, 2));
                                                                                                binding.twitterRow.setOnClickListener(new ProfileClickListener(this, 3));
                                                                                                binding.whitePaper.setOnClickListener(new ActionClickListener(3, this, "whitepaper_link"));
                                                                                                binding.website.setOnClickListener(new ActionClickListener(3, this, "website_link"));
                                                                                                binding.faq.setOnClickListener(new ActionClickListener(3, this, "faq_link"));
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
