/*
 * Binds fields to a streak reward row's coin amount, title, collect button and that button's
 * label.
 */
package app.rewards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;

/**
 * Looks up the streak reward row's coin, title and collect-button views once, so each bind only
 * updates them.
 */
public final class StreakRewardViewHolder extends RecyclerView.ViewHolder {
    public final TextView coins;
    public final LinearLayout collectButton;
    public final TextView collectButtonText;
    public final TextView title;

    public StreakRewardViewHolder(View view) {
        super(view);
        // The coin and title views use the same ids as a passbook row, transaction_coins and
        // transaction_title; if an id is missing from the inflated view, its field is null.
        this.coins = (TextView) view.findViewById(R.id.transaction_coins);
        this.title = (TextView) view.findViewById(R.id.transaction_title);
        this.collectButton = (LinearLayout) view.findViewById(R.id.collect_btn);
        this.collectButtonText = (TextView) view.findViewById(R.id.collect_btn_text);
    }
}
