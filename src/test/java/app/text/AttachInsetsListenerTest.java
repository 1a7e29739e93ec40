/*
 * Checks under Robolectric that AttachInsetsListener requests insets only on a view's first
 * attach, for both variants 0 and 1. InsetsView counts its requestApplyInsets calls and still
 * passes each one on to View.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttachInsetsListenerTest {
    static final class InsetsView extends View {
        /**
         * Counts calls since construction; each loop pass builds a fresh view, so the count starts
         * at zero.
         */
        int requests;

        InsetsView(Context context) {
            super(context);
        }

        @Override
        public void requestApplyInsets() {
            requests++;
            super.requestApplyInsets();
        }
    }

    @Test
    public void requestsInsetsOnTheFirstAttachOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        for (int variant = 0; variant < 2; variant++) {
            InsetsView view = new InsetsView(activity);
            view.addOnAttachStateChangeListener(new AttachInsetsListener(variant));
            // Add, remove and add again fire two attach events, so a count of one shows the second
            // attach makes no request.
            root.addView(view);
            root.removeView(view);
            root.addView(view);
            assertEquals(1, view.requests);
        }
    }
}
