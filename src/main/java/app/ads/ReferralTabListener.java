/*
 * Highlights the second referral tab and switches the activity to page 1. It mirrors the default
 * branch of ReferralClickListener with the colours swapped. Because both set all four views, one
 * tab is always marked.
 */
package app.ads;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.qubit.network.R;
import com.qubit.network.Referral_Activity;

/**
 * Sets the view pager fragment to Track Referrals
 */
public final class ReferralTabListener implements View.OnClickListener {
  public final Referral_Activity activity;

  public ReferralTabListener(Referral_Activity activity) {

    this.activity = activity;
  }

  @Override
  public void onClick(View view) {

    activity.binding.secondTabButton.setBackgroundTintList(
        ContextCompat.getColorStateList(activity, R.color.AppThemePurpleTint20));
    activity.binding.firstTabButton.setBackgroundTintList(
        ContextCompat.getColorStateList(activity, R.color.white));

    activity.binding.firstTabText.setTextColor(ContextCompat.getColorStateList(activity, R.color.AppThemePurpleTint20));
    activity.binding.secondTabText.setTextColor(ContextCompat.getColorStateList(activity, R.color.white));
    // Page index 1 is the second tab. The colours are applied before the switch.
    activity.selectTab(1);
  }
}
