/*
 * Keeps the root, close button, code label, code box and invite button for the screen that shows,
 * copies and shares the user's referral code.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of fragment_share that ReferralFragment uses. The constructor takes every view the
 * fragment looks up; only the used ones are kept.
 */
public final class FragmentShareBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeBtn;
    public final TextView referralCode;
    public final LinearLayout inviteBtn;
    public final LinearLayout referralCodeBox;

    /**
     * Arguments bind by position, not by name: referralCode is the sixth parameter and
     * referralCodeBox the seventh, so a caller must pass views in exactly this order or the label
     * and the box trade places.
     */
    public FragmentShareBinding(ConstraintLayout rootView, ImageView closeBtn, LinearLayout inviteBtn, ImageView inviteImg,
            LinearLayout linearLayout, TextView referralCode, LinearLayout referralCodeBox) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.referralCode = referralCode;
        this.inviteBtn = inviteBtn;
        this.referralCodeBox = referralCodeBox;
    }
}
