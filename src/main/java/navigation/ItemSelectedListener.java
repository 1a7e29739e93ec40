/*
 * Lets a bottom bar handler be a lambda that takes only the item id.
 */
package navigation;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom bar listener that is told only the id of the chosen item. Every selection is accepted.
 */
public interface ItemSelectedListener extends NavigationBarView.OnItemSelectedListener {
    void onItemSelected(int itemId);

    /**
     * Returning true marks the tapped item as selected in the bar, unless an implementer overrides
     * this default.
     */
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        onItemSelected(item.getItemId());
        return true;
    }
}
