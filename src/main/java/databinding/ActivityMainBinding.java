/*
 * Holds the main layout's root and its bottom navigation bar, found once in the constructor.
 */
package databinding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qubit.network.R;

public final class ActivityMainBinding {
    public final View root;
    public final BottomNavigationView bottomNavigation;

    public ActivityMainBinding(View root) {
        this.root = root;
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }
}
