/*
 * Keeps only the root view of the offer zone layout.
 */
package databinding;

import android.view.View;

public final class ActivityOfferZoneBinding {
    public final View root;

    public ActivityOfferZoneBinding(View root) {
        this.root = root;
    }
}
