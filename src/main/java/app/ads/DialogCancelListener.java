package app.ads;

import android.app.AlertDialog;
import android.view.View;

import app.mining.ui.MiningHomeFragment;
import app.mining.ui.ProfileFragment;
import app.mining.ui.StreakFragment;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.qubit.network.MainActivity;
import com.qubit.network.Offer_zone_Activity;
import com.qubit.network.Referral_Activity;
import com.qubit.network.Spin_Activity;
import com.qubit.network.Splash_Activity;
import com.qubit.network.Streak_Activity;
import com.qubit.network.auth.LoginOptions_Activity;

import java.text.SimpleDateFormat;

/**
 * Each case only closes the dialog. Kinds 0 and 11 use dismiss(); every other kind, unknown ones
 * included, uses cancel().
 */
public final class DialogCancelListener implements android.view.View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogCancelListener(final AlertDialog dialog, final int n) {
        this.kind = n;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        final int kind = this.kind;
        final AlertDialog dialog = this.dialog;
        switch (kind) {
            default: {
                final int state = StreakFragment.defaultIndex;
                // cancel() also runs any OnCancelListener set on the dialog before dismissing it,
                // while dismiss() fires only OnDismissListener. Moving a case between the two
                // changes which listeners run.
                dialog.cancel();
                break;
            }
            case 14: {
                final int state = StreakFragment.defaultIndex;
                dialog.cancel();
                break;
            }
            case 12:
            case 13: {
                final int defaultValue = ProfileFragment.defaultValue;
                dialog.cancel();
                break;
            }
            case 10: {
                final int state = LoginOptions_Activity.state;
                dialog.cancel();
                break;
            }
            case 11: {
                final SimpleDateFormat dateFormat = MiningHomeFragment.formatter;
                dialog.dismiss();
                break;
            }
            case 9: {
                dialog.cancel();
                break;
            }
            case 8: {
                dialog.cancel();
                break;
            }
            case 7: {
                final int state = Streak_Activity.state;
                dialog.cancel();
                break;
            }
            case 6: {
                final int state = Streak_Activity.state;
                dialog.cancel();
                break;
            }
            case 5: {
                final SimpleDateFormat dateFormat = Splash_Activity.dateFormat;
                dialog.cancel();
                break;
            }
            case 4: {
                final MaxInterstitialAd interstitialAd = Spin_Activity.interstitialAd;
                dialog.cancel();
                break;
            }
            case 3: {
                final SimpleDateFormat dateFormat = Referral_Activity.dateFormat;
                dialog.cancel();
                break;
            }
            case 2: {
                final SimpleDateFormat dateFormat = Referral_Activity.dateFormat;
                dialog.cancel();
                break;
            }
            case 1: {
                final int state = Offer_zone_Activity.state;
                dialog.cancel();
                break;
            }
            case 0: {
                final RewardedAd rewardedAd = MainActivity.rewardedAd;
                dialog.dismiss();
                break;
            }
        }
    }
}
