package androidx.appcompat.widget;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A two-slot holder. a tells the use: PassbookFragment (26) and StreakRewardFragment (27) keep
 * their root view in b and their list in c; w_2 (17) fills b with a log source name and c with its
 * drop counts.
 */
public final class a0_2 {
    public final int a;
    public Object b;
    public Object c;

    public a0_2(int a) {
        this.a = a;
    }

    public a0_2(int a, NestedScrollView b, RecyclerView c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public a0_2(int a, LinearLayout b, RecyclerView c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
