/*
 * Holds the streak screen's rank and streak labels and its list, each found once by id below the
 * root passed in.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;

public final class ActivityStreakBinding {
    public final View root;
    public final TextView rankText;
    public final TextView streakText;
    public final TextView streakCountText;
    public final RecyclerView streakRecyclerView;

    /**
     * Each lookup covers root itself and all its descendants; a missing id leaves its field null
     * instead of throwing.
     */
    public ActivityStreakBinding(View root) {
        this.root = root;
        rankText = root.findViewById(R.id.rank_text);
        streakText = root.findViewById(R.id.streak_text);
        streakCountText = root.findViewById(R.id.streak_count_text);
        streakRecyclerView = root.findViewById(R.id.streak_recycler_view);
    }
}
