/*
 * Holds the four views of the spin screen. Each is looked up once by id under the given root, so
 * callers reach them without searching the tree again.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qubit.network.R;

public final class ActivitySpinBinding {
    public final View root;
    public final Button backButton;
    public final TextView spinsText;
    public final ImageView wheelImage;
    public final Button spinButton;

    /**
     * findViewById searches root and every descendant; an id absent from the inflated layout
     * leaves its field null.
     */
    public ActivitySpinBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        spinsText = root.findViewById(R.id.spins_text);
        wheelImage = root.findViewById(R.id.wheel_image);
        spinButton = root.findViewById(R.id.spin_button);
    }
}
