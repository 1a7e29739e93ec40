/*
 * A mutable two-slot holder whose meaning depends on kind. first and second are plain Objects, so
 * readers must cast them according to that kind.
 */
package holders;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two values carried together. kind tells the use: PassbookFragment (26) and StreakRewardFragment
 * (27) keep their root view in first and their list in second; ListResponseCallback (17) fills
 * first with a log source name and second with its drop counts.
 */
public final class Pair {
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Leaves first and second null, for the use that fills them after construction.
     */
    public Pair(int kind) {
        this.kind = kind;
    }

    /**
     * The two typed constructors differ only in the root view's type; both store their arguments
     * unchanged.
     */
    public Pair(int kind, NestedScrollView first, RecyclerView second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Pair(int kind, LinearLayout first, RecyclerView second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
