/*
 * Holds the name, date, rank and score text views of one streak ranking row. They are found once
 * when the row is created so ReferralsAdapter can fill them on each bind in streak mode.
 */
package app.rewards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;

public final class StreakViewHolder extends RecyclerView.ViewHolder {
    public final TextView date;
    public final TextView name;
    public final TextView rank;
    public final TextView score;

    public StreakViewHolder(View view) {
        super(view);
        this.name = (TextView) view.findViewById(R.id.name);
        this.date = (TextView) view.findViewById(R.id.date);
        this.rank = (TextView) view.findViewById(R.id.rank);
        this.score = (TextView) view.findViewById(R.id.score);
    }
}
