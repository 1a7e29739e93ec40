/*
 * Searches only the root's children and their subtrees, never the root itself, so a root whose own
 * id matches is not returned.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id below the given root. */
public final class ViewBindings {
    public static View findChildViewById(int id, View root) {
        // A root that is not a ViewGroup has no children, so the result is null.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Children are tried in order and the first match wins, so duplicate ids resolve to the
        // earliest child's subtree.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
