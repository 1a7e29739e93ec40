/*
 * Wraps only the splash screen's root view and looks up no child views.
 */
package databinding;

import android.view.View;

public final class ActivitySplashBinding {
    public final View root;

    public ActivitySplashBinding(View root) {
        this.root = root;
    }
}
