/*
 * Carries the home screen's views as final fields, so the fragment and its listeners share one set
 * of references. Nothing is looked up here: the caller finds every view and passes it in a fixed
 * order, and each argument is stored unchanged in the field of the same name. The tests drive
 * mining through these fields. miningButton starts a session, and miningParent is hidden once the
 * session is active. coinBalance, remainingTime and the referral counts show the synced state.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of fragment_home that MiningHomeFragment and its listeners use, found once by the
 * fragment.
 */
public final class FragmentHomeBinding {
    public final ConstraintLayout rootView;
    public final TextView activeReferrals;
    public final TextView coinBalance;
    public final TextView inactiveReferrals;
    public final LinearLayout inviteContainer;
    public final LinearLayout mineMoreContainer;
    public final ImageView mineMoreDot;
    public final TextView minedDays;
    public final ImageView miningButton;
    public final LinearLayout miningParent;
    public final TextView miningSpeed;
    public final LinearLayout miningStreak;
    public final TextView miningStreakRank;
    public final ImageView notification;
    public final ImageView offersZone;
    public final TextView rank;
    public final LinearLayout rateUsContainer;
    public final TextView rateUsReward;
    public final TextView remainingTime;
    public final LinearLayout seeAllReferrals;
    public final LinearLayout statusBar;
    public final ImageView streakDot;
    public final TextView totalReferral;

    /**
     * The parameters are positional, and ten are TextViews and seven are LinearLayouts, so
     * swapping two of the same type still compiles but binds the wrong view; the call site's order
     * must match this list exactly.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, TextView activeReferrals, TextView coinBalance,
            TextView inactiveReferrals, LinearLayout inviteContainer, LinearLayout mineMoreContainer,
            ImageView mineMoreDot, TextView minedDays, ImageView miningButton, LinearLayout miningParent,
            TextView miningSpeed, LinearLayout miningStreak, TextView miningStreakRank, ImageView notification,
            ImageView offersZone, TextView rank, LinearLayout rateUsContainer, TextView rateUsReward,
            TextView remainingTime, LinearLayout seeAllReferrals, LinearLayout statusBar, ImageView streakDot,
            TextView totalReferral) {
        // No argument is checked, so a null view becomes a null field and fails only when a caller
        // touches it.
        this.rootView = rootView;
        this.activeReferrals = activeReferrals;
        this.coinBalance = coinBalance;
        this.inactiveReferrals = inactiveReferrals;
        this.inviteContainer = inviteContainer;
        this.mineMoreContainer = mineMoreContainer;
        this.mineMoreDot = mineMoreDot;
        this.minedDays = minedDays;
        this.miningButton = miningButton;
        this.miningParent = miningParent;
        this.miningSpeed = miningSpeed;
        this.miningStreak = miningStreak;
        this.miningStreakRank = miningStreakRank;
        this.notification = notification;
        this.offersZone = offersZone;
        this.rank = rank;
        this.rateUsContainer = rateUsContainer;
        this.rateUsReward = rateUsReward;
        this.remainingTime = remainingTime;
        this.seeAllReferrals = seeAllReferrals;
        this.statusBar = statusBar;
        this.streakDot = streakDot;
        this.totalReferral = totalReferral;
    }
}
