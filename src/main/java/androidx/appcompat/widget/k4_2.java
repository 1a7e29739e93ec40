package androidx.appcompat.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of fragment_share that ReferralFragment uses: b the root, c the close button, d the
 * referral code text, e the invite (share) button, h the referral code box (copy).
 */
public final class k4_2 {
    public final ConstraintLayout b;
    public final ImageView c;
    public final TextView d;
    public final LinearLayout e;
    public final LinearLayout h;

    public k4_2(ConstraintLayout b, ImageView c, LinearLayout e, ImageView inviteImage, LinearLayout linearLayout,
            TextView d, LinearLayout h) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
    }
}
