/*
 * Holds the profile screen's views as final fields for the fragment and its click listeners. These
 * cover the name and email labels and the four social rows, each with an icon and a reward label.
 * They also cover the link rows such as faq, support, website, whitePaper, language and logout.
 * The root is a NestedScrollView rather than a plain layout. Values are only stored; the caller
 * finds every view and hands it in.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * The views of fragment_profile that ProfileFragment and its listeners use, found once by the
 * fragment.
 */
public final class ProfileBinding {
    public final NestedScrollView root;
    public final TextView email;
    public final ImageView facebook;
    public final TextView facebookReward;
    public final LinearLayout facebookRow;
    public final LinearLayout faq;
    public final TextView fullName;
    public final ImageView instagram;
    public final TextView instagramReward;
    public final LinearLayout instagramRow;
    public final LinearLayout language;
    public final LinearLayout logoutBtn;
    public final LinearLayout socialMediaContainer;
    public final LinearLayout support;
    public final ImageView telegram;
    public final TextView telegramReward;
    public final LinearLayout telegramRow;
    public final ImageView twitter;
    public final TextView twitterReward;
    public final LinearLayout twitterRow;
    public final LinearLayout website;
    public final LinearLayout whitePaper;

    /**
     * Twenty-two positional parameters map one-to-one onto the fields. Each social network passes
     * its icon, reward label and row in that order, so a caller's arguments must follow the same
     * triple for facebook, instagram, telegram and twitter.
     */
    public ProfileBinding(NestedScrollView root, TextView email, ImageView facebook, TextView facebookReward,
            LinearLayout facebookRow, LinearLayout faq, TextView fullName, ImageView instagram,
            TextView instagramReward, LinearLayout instagramRow, LinearLayout language, LinearLayout logoutBtn,
            LinearLayout socialMediaContainer, LinearLayout support, ImageView telegram, TextView telegramReward,
            LinearLayout telegramRow, ImageView twitter, TextView twitterReward, LinearLayout twitterRow,
            LinearLayout website, LinearLayout whitePaper) {
        // Nothing is validated: a null argument becomes a null field and fails only when a
        // listener uses it.
        this.root = root;
        this.email = email;
        this.facebook = facebook;
        this.facebookReward = facebookReward;
        this.facebookRow = facebookRow;
        this.faq = faq;
        this.fullName = fullName;
        this.instagram = instagram;
        this.instagramReward = instagramReward;
        this.instagramRow = instagramRow;
        this.language = language;
        this.logoutBtn = logoutBtn;
        this.socialMediaContainer = socialMediaContainer;
        this.support = support;
        this.telegram = telegram;
        this.telegramReward = telegramReward;
        this.telegramRow = telegramRow;
        this.twitter = twitter;
        this.twitterReward = twitterReward;
        this.twitterRow = twitterRow;
        this.website = website;
        this.whitePaper = whitePaper;
    }
}
