package viewcompat;

import android.view.View;

public final class InsetsHelper {
    /**
     * Asks the view to have its window insets dispatched again.
     */
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
