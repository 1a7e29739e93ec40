/*
 * Lists either referred users (variant 0) or a streak ranking (any other variant) in a
 * RecyclerView. The mode picks the row layout and holder in onCreateViewHolder and the binding in
 * onBindViewHolder. items must hold Referrals objects in mode 0 and Streak objects otherwise.
 * context is read only in streak mode, and the owner must assign it before those rows bind.
 */
package app.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;
import com.qubit.network.model.Referrals;
import com.qubit.network.model.Streak;
import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class ReferralsAdapter extends RecyclerView.Adapter {
    public Context context;

    // 0: referrals, otherwise: streak ranking
    public final int variant;

    public List items = new ArrayList();

    public ReferralsAdapter(int variant) {
        this.variant = variant;
        // Any variant other than 1 swaps in a new empty list, so the list starts empty in every
        // mode.
        switch (variant) {
            case 1:
                break;
            default:
                this.items = new ArrayList();
                break;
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
                ReferralViewHolder referralViewHolder = (ReferralViewHolder) holder;
                Referrals referrals = (Referrals) this.items.get(position);
                referralViewHolder.name.setText(referrals.getName());
                // Active referrals get the green icon, inactive ones the gray one (a recycled row may
                // show either).
                if (referrals.isStatus()) {
                    referralViewHolder.statusIcon.setImageResource(R.drawable.icon_status_green);
                } else {
                    referralViewHolder.statusIcon.setImageResource(R.drawable.icon_status_gray);
                }
                break;
            default:
                StreakViewHolder streakViewHolder = (StreakViewHolder) holder;
                Streak streak = (Streak) this.items.get(position);
                Integer.parseInt(PrefsHelper.getUserString(this.context, "u_id", ""));
                streakViewHolder.name.setText(streak.getFull_name());
                streakViewHolder.date.setText(streak.getDate());
                streakViewHolder.score.setText(String.valueOf(streak.getStreak_score()));
                // The rank comes from the list position, not from the data, so items must already
                // be in ranking order. Position 0 shows rank 1 and position 4 shows rank 5.
                streakViewHolder.rank.setText(String.valueOf(position + 1));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.variant) {
            case 0:
                // attachToRoot is false because RecyclerView attaches row views itself.
                return new ReferralViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.referral_users_row, viewGroup, false));
            default:
                return new StreakViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.streak_row, viewGroup, false));
        }
    }
}
