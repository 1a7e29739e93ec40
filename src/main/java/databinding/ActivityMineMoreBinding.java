/*
 * Holds the root of the mine-more layout and its reward list, found once in the constructor.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;

public final class ActivityMineMoreBinding {
    public final View root;
    public final RecyclerView mineMoreRecyclerView;

    public ActivityMineMoreBinding(View root) {
        this.root = root;
        mineMoreRecyclerView = root.findViewById(R.id.mine_more_recycler_view);
    }
}
