package resources;

import android.content.Context;
import android.util.TypedValue;

/**
 * Theme attribute lookup (not networking, whatever the name says).
 */
public final class NetworkClient {
    /**
     * Resolves attr in the context's theme, following references; null when the theme lacks it.
     */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }
}
