/*
 * Keeps only the streak reward screen's root view, with no child lookups.
 */
package databinding;

import android.view.View;

public final class ActivityStreakRewardBinding {
    public final View root;

    public ActivityStreakRewardBinding(View root) {
        this.root = root;
    }
}
