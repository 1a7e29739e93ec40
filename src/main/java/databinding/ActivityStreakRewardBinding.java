package databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.qubit.network.R;

public final class ActivityStreakRewardBinding {
    public final View root;
    public final FrameLayout fragmentContainer;

    public ActivityStreakRewardBinding(View root) {
        this.root = root;
        fragmentContainer = root.findViewById(R.id.fragment_container);
    }
}
