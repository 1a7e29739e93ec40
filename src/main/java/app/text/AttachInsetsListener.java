/*
 * Waits until a view is attached to a window and then asks for window insets to be applied to it
 * again. On attach the listener unregisters itself, so it fires only once. Variant 0 goes through
 * ViewCompat, and any other value calls the View method directly after a Kotlin null check. Detach
 * does nothing beyond that check.
 */
package app.text;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {

    // selects which of the two behaviours this listener runs
    public final int variant;

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.variant) {
            case 0:
                // Removing the listener inside the callback keeps later attaches from requesting
                // insets again.
                view.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                view.removeOnAttachStateChangeListener(this);
                view.requestApplyInsets();
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.variant) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }

    public AttachInsetsListener(int variant) {
        this.variant = variant;
    }
}
