/*
 * View holder for the referral layout. It holds the back and ping buttons, two tabs that are each
 * a clickable LinearLayout with a separate TextView label, and the referral list. Every view is
 * found once in the constructor from the given root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qubit.network.R;

public final class ActivityReferralBinding {
    public final View root;
    public final Button backButton;
    public final Button pingButton;
    public final LinearLayout firstTabButton;
    public final TextView firstTabText;
    public final LinearLayout secondTabButton;
    public final TextView secondTabText;
    public final RecyclerView referralRecyclerView;

    /**
     * Lookups return null for ids missing from the layout, and that null is stored in the field.
     */
    public ActivityReferralBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        pingButton = root.findViewById(R.id.ping_button);
        firstTabButton = root.findViewById(R.id.first_tab_button);
        firstTabText = root.findViewById(R.id.first_tab_text);
        secondTabButton = root.findViewById(R.id.second_tab_button);
        secondTabText = root.findViewById(R.id.second_tab_text);
        referralRecyclerView = root.findViewById(R.id.referral_recycler_view);
    }
}
