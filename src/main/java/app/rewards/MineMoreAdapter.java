/*
 * Drives a RecyclerView of day-based rewards in one of two modes. Variant 0 lists mine-more
 * rewards measured against the user's mined days, and any other value lists streak rewards
 * measured against the mining streak. onCreateViewHolder picks the row layout and holder for the
 * mode. onBindViewHolder fills each row and sets the claim button's text, tint and clickability
 * from the reward's status and day threshold. showInterstitial shows the ad held in a static field
 * for the same mode and attaches the callback for it. The owner must set context and fill items
 * before rows bind.
 */
package app.rewards;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClaimAndLanguageClickListener;
import app.mining.ui.StreakRewardFragment;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.qubit.network.MineMore_Activity;
import com.qubit.network.R;
import com.qubit.network.model.MineMore;
import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class MineMoreAdapter extends RecyclerView.Adapter {
    /**
     * The constructor does not set this. It is read for preferences and strings, and
     * showInterstitial casts it to Activity, so it must be an Activity when ads are shown.
     */
    public Context context;
    public RequestQueue requestQueue;

    // 0: mine-more rewards, otherwise: streak rewards
    public final int variant;

    public List items = new ArrayList();

    public MineMoreAdapter(int variant) {
        this.variant = variant;
        // Any variant other than 1 swaps in a new empty list, so in every mode items starts empty.
        switch (variant) {
            case 1:
                break;
            default:
                this.items = new ArrayList();
                break;
        }
    }

    public final void showInterstitial() {
        switch (this.variant) {
            case 0:
                InterstitialAd interstitialAd = MineMore_Activity.interstitialAd;
                // There is no ad before the first load finishes or after a shown ad has been
                // cleared; in that case only a debug line is logged.
                if (interstitialAd != null) {
                    interstitialAd.show((Activity) this.context);
                    // When this ad is dismissed or fails to show, RewardAdCallback clears this
                    // slot and loads the next ad.
                    MineMore_Activity.interstitialAd.setFullScreenContentCallback(new RewardAdCallback(this));
                    return;
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    return;
                }
            default:
                InterstitialAd interstitialAd2 = StreakRewardFragment.admobInterstitial;
                if (interstitialAd2 != null) {
                    interstitialAd2.show((Activity) this.context);
                    StreakRewardFragment.admobInterstitial.setFullScreenContentCallback(new StreakAdCallback(this));
                    return;
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    return;
                }
        }
    }

    @Override
    public int getItemCount() {
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.variant) {
            case 0:
                MineMoreViewHolder mineMoreViewHolder = (MineMoreViewHolder) holder;
                // The count is stored as a string with "0" as the default, so a missing value
                // parses to zero and locks every reward that needs one or more days.
                int minedDays = Integer.parseInt(PrefsHelper.getUserString(this.context, "u_mined_days", "0"));
                MineMore mineMore = (MineMore) this.items.get(position);
                Log.d("position", "" + mineMore.getId());
                mineMoreViewHolder.coins.setText(String.valueOf(mineMore.getCoins()));
                mineMoreViewHolder.title.setText(mineMore.getDays() + this.context.getString(R.string.days));
                // setOnClickListener makes the view clickable again, which undoes a
                // setClickable(false) left from the row's earlier use, so the checks below must
                // run after it. The last argument is 1 here and 2 in the streak branch.
                mineMoreViewHolder.collectButton.setOnClickListener(new ClaimAndLanguageClickListener(this, mineMoreViewHolder, mineMore, 1));
                // A recycled row may show another reward's state, so the claimable look comes first.
                mineMoreViewHolder.collectButtonText.setText(R.string.claim);
                mineMoreViewHolder.collectButton.setBackgroundTintList(null);
                // The day check runs after this one and wins when both apply. For example, a
                // claimed 15-day reward with 10 mined days shows purple with the claim text, not
                // gray.
                if (mineMore.isStatus()) {
                    mineMoreViewHolder.collectButton.setClickable(false);
                    mineMoreViewHolder.collectButtonText.setText(R.string.claimed);
                    mineMoreViewHolder.collectButton.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.light_gray));
                }
                // With u_mined_days set to "10", a 7-day reward stays claimable unless it is
                // already claimed, while a 15-day reward is locked.
                if (mineMore.getDays() > minedDays) {
                    mineMoreViewHolder.collectButton.setClickable(false);
                    mineMoreViewHolder.collectButtonText.setText(R.string.claim);
                    mineMoreViewHolder.collectButton.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.AppThemePurpleTint60));
                }
                break;
            default:
                StreakRewardViewHolder streakRewardViewHolder = (StreakRewardViewHolder) holder;
                // Same steps as mode 0, with the streak count as the threshold, except that a
                // claimed reward keeps the purple tint instead of gray.
                int streakDays = Integer.parseInt(PrefsHelper.getUserString(this.context, "u_mining_streak", "0"));
                MineMore mineMore2 = (MineMore) this.items.get(position);
                streakRewardViewHolder.coins.setText(String.valueOf(mineMore2.getCoins()));
                streakRewardViewHolder.title.setText(mineMore2.getDays() + this.context.getString(R.string.days));
                streakRewardViewHolder.collectButton.setOnClickListener(new ClaimAndLanguageClickListener(this, streakRewardViewHolder, mineMore2, 2));
                streakRewardViewHolder.collectButtonText.setText(R.string.claim);
                streakRewardViewHolder.collectButton.setBackgroundTintList(null);
                if (mineMore2.isStatus()) {
                    streakRewardViewHolder.collectButton.setClickable(false);
                    streakRewardViewHolder.collectButtonText.setText(R.string.claimed);
                    streakRewardViewHolder.collectButton.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.AppThemePurpleTint60));
                }
                if (mineMore2.getDays() > streakDays) {
                    streakRewardViewHolder.collectButton.setClickable(false);
                    streakRewardViewHolder.collectButtonText.setText(R.string.claim);
                    streakRewardViewHolder.collectButton.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.AppThemePurpleTint60));
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.variant) {
            case 0:
                return new MineMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_more_reward_row, viewGroup, false));
            default:
                return new StreakRewardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.streak_reward_row, viewGroup, false));
        }
    }
}
