package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    /**
     * Per-view data, held weakly so a view can be collected.
     */
    public static final WeakHashMap views = new WeakHashMap();
}
