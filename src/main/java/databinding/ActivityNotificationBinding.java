/*
 * Holds the root of the notification layout and its list view, found once in the constructor.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;

public final class ActivityNotificationBinding {
    public final View root;
    public final RecyclerView notificationRecyclerView;

    public ActivityNotificationBinding(View root) {
        this.root = root;
        notificationRecyclerView = root.findViewById(R.id.notification_recycler_view);
    }
}
