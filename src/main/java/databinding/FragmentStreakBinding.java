/*
 * Gives the streak screen's date, scores, rank and streak list to the code that fills them,
 * without repeated lookups.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_streak that StreakFragment and RankResponseListener use. The constructor
 * takes every view the fragment looks up; only the used ones are kept.
 */
public final class FragmentStreakBinding {
    public final ConstraintLayout rootView;
    public final TextView date;
    public final TextView miningStreakScore;
    public final TextView rank;
    public final TextView score;
    public final RecyclerView streakRecyclerView;

    /**
     * Five of the eleven positional parameters are TextViews (date, miningStreakScore, name, rank,
     * score), so a reordered call still compiles but puts the wrong label in date, rank or score;
     * a dropped view still shifts every later argument.
     */
    public FragmentStreakBinding(ConstraintLayout rootView, TextView date, LinearLayout headerMain, ImageView image,
            TextView miningStreakScore, TextView name, TextView rank, TextView score,
            RecyclerView streakRecyclerView, ImageView timeProgress, LinearLayout title) {
        this.rootView = rootView;
        this.date = date;
        this.miningStreakScore = miningStreakScore;
        this.rank = rank;
        this.score = score;
        this.streakRecyclerView = streakRecyclerView;
    }
}
