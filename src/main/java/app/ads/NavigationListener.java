/*
 * Swaps the fragment shown in MainActivity's container when a navigation item is selected, mapping
 * the home, passbook and profile ids to their fragments.
 */
package app.ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.mining.ui.MiningHomeFragment;
import app.mining.ui.PassbookFragment;
import app.mining.ui.ProfileFragment;

import com.qubit.network.MainActivity;
import com.qubit.network.R;

import navigation.ItemSelectedListener;

public final class NavigationListener implements ItemSelectedListener
{
    public final MainActivity activity;

    public NavigationListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(final int itemId) {
        final MainActivity activity = this.activity;
        Fragment fragment = null;
        if (itemId == R.id.home) {
            // A fresh fragment is built on every selection, so reselecting an item discards the
            // previous instance and its state.
            fragment = new MiningHomeFragment();
        }
        else if (itemId == R.id.passbook) {
            fragment = new PassbookFragment();
        }
        else if (itemId == R.id.profile) {
            fragment = new ProfileFragment();
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        // commit() is asynchronous; the replacement runs on a later main-thread pass, not before
        // this method returns.
        manager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
